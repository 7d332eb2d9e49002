/*
 * Turns a tracking API result into a track_imp event tied to the flow context, but only when the
 * response reports no error.
 */
package com.vallania.sdk.base.common;

import com.vallania.sdk.base.common.model.api.TrackingResponse;
import com.vallania.sdk.flow.api.ApiResultCallback;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.track.TrackEvent2;
import com.vallania.sdk.track.TrackManager;

public final class TrackingCallback implements ApiResultCallback {
    public final FlowContext context;

    public TrackingCallback(FlowContext flowContext) {
        this.context = flowContext;
    }

    /**
     * A null result, or one that is not a TrackingResponse, throws inside the try and leaves error
     * set to true, so nothing is tracked and the caught message goes unused.
     */
    @Override
    public final void onResult(Object result) {
        boolean trackingStatus = false;
        String trackUrl = "";
        boolean error = true;
        String errorMsg = "";
        int retryCount = 0;
        try {
            TrackingResponse response = (TrackingResponse) result;
            trackingStatus = response.trackingStatus;
            trackUrl = response.trackUrl;
            error = response.error;
            errorMsg = response.errorMsg;
            retryCount = response.retryCount;
        } catch (Exception e) {
            errorMsg = e.getMessage();
        }

        // A successful call records status, message, retry count and URL; a failed call produces
        // no event here.
        if (!error) {
            TrackManager trackManager = TrackManager.getInstance();

            FlowContext flowCtx = this.context;
            trackManager.track(new TrackEvent2(flowCtx, "track_imp")
                    .put("tracking_status", Boolean.valueOf(trackingStatus))
                    .put("error_msg", errorMsg)
                    .put("retry_count", Integer.valueOf(retryCount))
                    .put("track_url", trackUrl));
        }
    }
}
