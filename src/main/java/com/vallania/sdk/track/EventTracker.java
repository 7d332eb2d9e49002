/*
 * Static shortcuts that build a TrackEvent2 for each kind of SDK failure and hand it to the
 * TrackManager singleton, plus the process-wide do-not-track switch that TrackManager.track reads
 * before it keeps any event.
 */
package com.vallania.sdk.track;

import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.model.ComponentError;

/**
 * Shortcuts for the SDK's error track events, and the user's do-not-track choice.
 */
public abstract class EventTracker {
    /**
     * Volatile so that a change made on one thread is seen by tracking calls on every other
     * thread; while it is true, track drops every event.
     */
    public static volatile boolean doNotTrack;

    public static void setDoNotTrack(boolean value) {
        doNotTrack = value;
    }

    public static void track(String component) {
        // With no flow context, the event's session id is empty and no ad ids are added.
        TrackManager.getInstance().track(new TrackEvent2(null, "component_error").put("component", component));
    }

    public static void trackNullContext(String component) {
        TrackManager.getInstance().track(new TrackEvent2(null, "component_context_null").put("component", component));
    }

    public static void trackComponentError(FlowContext context, String message) {
        TrackManager.getInstance().track(new TrackEvent2(context, "component_error").put("error_msg", message));
    }

    /**
     * A null end card or message leaves its key out, because put skips null values.
     */
    public static void trackLoadFailure(Object endCard, String message, long time, FlowContext context) {
        TrackManager.getInstance().track(new TrackEvent2(context, "endcard_load_fail")
                .put("error_msg", message).put("duration", time).put("endcard", endCard == null ? null : String.valueOf(endCard)));
    }

    public static void trackShowFailed(Object endCard, ComponentError error, FlowContext context) {
        TrackManager.getInstance().track(new TrackEvent2(context, "endcard_show_fail")
                .put("error_code", error == null ? null : error.getErrorCode())
                .put("error_msg", error == null ? null : error.getMessage())
                .put("endcard", endCard == null ? null : String.valueOf(endCard)));
    }
}
