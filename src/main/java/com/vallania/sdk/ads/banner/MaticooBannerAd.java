/*
 * A thin public wrapper: every call forwards to the one BannerAdController made for the unit.
 * Callbacks go into the controller's callback field rather than being held here.
 */
package com.vallania.sdk.ads.banner;

import com.vallania.sdk.base.common.BannerAdController;
import com.vallania.sdk.callbacks.AdCallback;

import java.util.Map;

/**
 * A banner ad of one unit: loads through its controller and tells the callbacks set here; the
 * loaded banner's view comes with onAdComplete of an AdCallbackListener.
 */
public final class MaticooBannerAd {
    public final BannerAdController controller;

    public MaticooBannerAd(String unitId) {
        controller = new BannerAdController(unitId);
    }

    public void setAdCallbacks(AdCallback callbacks) {
        controller.callback = callbacks;
    }

    public void loadAd(Map<String, Object> extras) {
        // A null bid token marks a load without a token; the two-argument overload passes the
        // caller's token instead.
        controller.load(null, extras);
    }

    public void loadAd(String bidToken, Map<String, Object> extras) {
        controller.load(bidToken, extras);
    }

    public void destroy() {
        controller.destroy();
    }
}
