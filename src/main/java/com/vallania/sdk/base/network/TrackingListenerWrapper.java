/*
 * Shields the code that runs tracking callbacks from the listener. Throwable is caught, so Errors
 * are logged as well as exceptions, and nothing is rethrown.
 */
package com.vallania.sdk.base.network;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.network.volley.VolleyError;
import com.vallania.sdk.track.api.TrackResponse;

/**
 * Passes a tracking request's outcome to its listener; what the listener throws is logged.
 */
public final class TrackingListenerWrapper implements MaticooRequest.Listener<TrackResponse> {
    public final MaticooRequest.Listener<TrackResponse> listener;

    /**
     * The listener is stored as given, so a null one would make each callback throw a
     * NullPointerException, which is then caught and logged as a listener failure.
     */
    public TrackingListenerWrapper(MaticooRequest.Listener<TrackResponse> listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccessResponse(TrackResponse response) {
        try {
            listener.onSuccessResponse(response);
        } catch (Throwable t) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "tracking listener failed", t);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            listener.onErrorResponse(error);
        } catch (Throwable t) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "tracking listener failed", t);
        }
    }
}
