/*
 * Builder for one track event: the constructors fix the name and session and seed the data with ad
 * ids and the build time, put and its aliases add parameters, the extra methods fill a separate
 * object, and toTrackEvent turns the result into a stored row.
 */
package com.vallania.sdk.track;

import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.context.FlowContext;

import org.json.JSONObject;

/**
 * A track event being built: its name, the ad session it belongs to and its parameters.
 * The session, unit and ad ids are taken from the flow context and the ad response when given.
 */
public class TrackEvent2 {
    public final String eventName;
    public final String sessionId;
    public final JSONObject data = new JSONObject();
    public final JSONObject extra = new JSONObject();

    public TrackEvent2(FlowContext context, String eventName) {
        this(null, context, eventName);
    }

    public TrackEvent2(AdResponse adResponse, FlowContext context, String eventName) {
        this.eventName = eventName;
        Object session = context == null ? null : context.get("adSessionId");
        // A missing context or a missing adSessionId gives an empty session id, never null.
        this.sessionId = session == null ? "" : String.valueOf(session);
        // An adResponse that was passed in wins; the context's adResponse is used only when none
        // was given and the stored value is an AdResponse.
        if (adResponse == null && context != null && context.get("adResponse") instanceof AdResponse) {
            adResponse = (AdResponse) context.get("adResponse");
        }
        if (adResponse != null) {
            put("ad_id", adResponse.getId());
            put("pid", adResponse.getAdUnitId());
            put("crid", adResponse.getCrid());
        }
        put("event_time", System.currentTimeMillis());
    }

    /** Adds a parameter; null values are left out. */
    public TrackEvent2 put(String key, Object value) {
        try {
            // A null value is skipped rather than put, so it never removes a value added earlier
            // under the same key.
            if (key != null && value != null) data.put(key, value);
        } catch (Exception ignored) {
            // values JSON can't hold (NaN) are left out
        }
        return this;
    }

    public TrackEvent2 addParam(String key, Object value) {
        return put(key, value);
    }

    public TrackEvent2 withParam(String key, Object value) {
        return put(key, value);
    }

    public TrackEvent2 withExtra(String key, Object value) {
        return addExtra(key, value);
    }

    public TrackEvent2 addExtra(String key, Object value) {
        try {
            if (key != null && value != null) extra.put(key, value);
        } catch (Exception ignored) {
            // values JSON can't hold (NaN) are left out
        }
        return this;
    }

    /** The event as it is stored in the track table. */
    public TrackEvent toTrackEvent(String eventId) {
        TrackEvent event = new TrackEvent();
        event.eventId = eventId;
        event.eventName = eventName;
        event.sessionId = sessionId;
        event.eventStorageTime = System.currentTimeMillis();
        try {
            // Copies data through its JSON text so that later puts on this builder don't change
            // the stored row; extras are nested under an extra key only when there are any, so one
            // extra gives {..., extra: {k: v}}.
            JSONObject stored = new JSONObject(data.toString());
            if (extra.length() > 0) stored.put("extra", extra);
            event.eventData = stored;
        } catch (Exception e) {
            // If the copy fails, the row holds the live data object, without the extras.
            event.eventData = data;
        }
        return event;
    }
}
