/*
 * Receives the result of a stored-ad recovery for one banner show request. A restored session is
 * shown under showId. Anything else ends the request with an ad-not-ready error and clears the
 * request's view entry.
 */
package com.vallania.sdk.base.common;

import com.vallania.sdk.callbacks.AdCallback;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.model.ComponentError;

/**
 * Shows the banner session recovered for a show request, or reports that no ad was ready (30101).
 */
public final class RecoveryResultCallback implements RecoveryCallback {
    public final BannerAdController controller;
    public final FlowContext flowContext;
    public final AdCallback callback;
    public final String showId;

    public RecoveryResultCallback(BannerAdController controller, FlowContext flowContext, AdCallback callback, String showId) {
        this.controller = controller;
        this.flowContext = flowContext;
        this.callback = callback;
        this.showId = showId;
    }

    @Override
    public void onResult(Object result) {
        if (result instanceof AdSession2) {
            AdSession2 session = (AdSession2) result;
            // The restored session's context gets the request's banner_content_view, copied only
            // when both contexts exist, so the restored flow carries the request's view.
            if (session.flowManager.flowContext != null && flowContext != null) {
                session.flowManager.flowContext.put("banner_content_view", flowContext.get("banner_content_view"));
            }
            controller.showAdSession(session, showId);
        } else if (callback != null) {
            controller.onAdError(null, ComponentError.create(ComponentError.SHOW_FAILED_AD_NOT_READY));
            AdListenerRegistry.cleanup(flowContext);
        }
    }
}
