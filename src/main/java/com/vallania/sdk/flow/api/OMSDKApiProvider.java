/*
 * Keeps at most one Open Measurement ad session per provider instance and drives it from flow
 * calls. Every call answers its callback with true when the method is known and ran without
 * throwing, and with false otherwise, so an unsupported name and a failure differ only in the log.
 * The session, the last event and the progress are volatile, so a value written by one call is
 * visible to calls on other threads.
 */
package com.vallania.sdk.flow.api;

import android.view.View;

import com.iab.omid.library.zmaticoo.adsession.AdSession;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.base.network.bean.OmvVendor;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.model.ApiCallRouter;
import com.vallania.sdk.utils.OmsdkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The "om_sdk" API: the Open Measurement session of the ad being shown. "start" opens it on the
 * ad's view (with the ad's verification scripts), "destroy" ends it; the media events between
 * (pause, resume, skipped, onAdClick, checkProgress with the quartile reached) are recorded on it.
 */
public final class OMSDKApiProvider implements ApiProvider {
    /**
     * Null until start creates a session, and null again after destroy.
     */
    public volatile AdSession session;
    public volatile String lastEvent;
    /**
     * The last progress value seen. It is -1 until checkProgress receives a number.
     */
    public volatile int lastProgress = -1;

    @Override
    public void execute(String methodName, Object arg, ApiCallRouter mapping, FlowContext context, boolean isAsync,
                        ApiResultCallback callback) {
        invoke(methodName, arg, mapping, context, isAsync, callback);
    }

    @SuppressWarnings("unchecked")
    public void invoke(String methodName, Object arg, ApiCallRouter mapping, FlowContext context, boolean isAsync,
                       ApiResultCallback callback) {
        boolean done = true;
        try {
            switch (methodName) {
                case "start":
                    start((View) arg, context);
                    break;
                case "destroy":
                    // Finishes the session before clearing it. Destroy with no session does
                    // nothing and still answers true.
                    if (session != null) session.finish();
                    session = null;
                    break;
                case "checkProgress":
                    Object progress = arg instanceof Map ? ((Map<String, Object>) arg).get("videoCurrentProgress") : null;
                    // A missing or non-numeric progress keeps the previous value, so 25 followed
                    // by a null map leaves 25. Fractions are truncated, so 42.9 becomes 42.
                    lastProgress = progress instanceof Number ? ((Number) progress).intValue() : lastProgress;
                    lastEvent = methodName;
                    break;
                case "pause":
                case "resume":
                case "skipped":
                case "onAdClick":
                    lastEvent = methodName;
                    break;
                default:
                    done = false;
            }
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [OMSDKApiProvider] " + methodName + (done ? "" : " not supported"));
        } catch (Exception e) {
            done = false;
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "OMSDKApiProvider " + methodName + " failed", e);
        }
        if (callback != null) callback.onResult(done);
    }

    public void start(View view, FlowContext context) {
        // A null view leaves any existing session untouched, and the call still answers true.
        if (view == null) return;
        Object ad = context == null ? null : context.get("adResponse");
        List<OmvVendor> vendors = new ArrayList<>();
        boolean isVideo = false;
        if (ad instanceof AdResponse) {
            AdResponse adResponse = (AdResponse) ad;
            if (adResponse.getOmv() != null) vendors.addAll(adResponse.getOmv());
            // The ad counts as video when it has a non-empty media file. Without an AdResponse in
            // the context, the session is created as non-video with no vendors.
            isVideo = adResponse.getMediaFile() != null && !adResponse.getMediaFile().isEmpty();
        }
        AdSession created = OmsdkUtils.createNativeAdSession(view.getContext(), isVideo, vendors);
        // Only a created session is registered, started and stored. When creation returns null,
        // the field keeps its old value.
        if (created != null) {
            created.registerAdView(view);
            created.start();
            session = created;
        }
    }
}
