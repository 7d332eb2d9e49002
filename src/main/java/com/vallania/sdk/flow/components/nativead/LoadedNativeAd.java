package com.vallania.sdk.flow.components.nativead;

import com.vallania.sdk.ads.nativead.NativeAd;
import com.vallania.sdk.base.common.NativeAdController;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.components.helper.ViewVisibilityTracker;
import com.vallania.sdk.flow.context.FlowContext;

/**
 * A native ad whose load flow completed: the controller that loaded it, the flow's context (which
 * keeps it as "native_ad") and the response it shows.
 */
public class LoadedNativeAd extends NativeAd {
    public final NativeAdController controller;
    public final FlowContext flowContext;
    public final AdResponse adResponse;

    public LoadedNativeAd(NativeAdController controller, FlowContext flowContext, AdResponse adResponse) {
        this.controller = controller;
        this.flowContext = flowContext;
        this.adResponse = adResponse;
        flowContext.put("native_ad", this);
    }

    @Override
    public void destroy() {
        Object tracker = flowContext.remove("native_visible_tracker");
        if (tracker instanceof ViewVisibilityTracker) {
            ((ViewVisibilityTracker) tracker).stop();
        }
        flowContext.remove("native_ad");
    }
}
