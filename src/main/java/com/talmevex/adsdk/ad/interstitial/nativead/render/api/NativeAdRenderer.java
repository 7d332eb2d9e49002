/*
 * Declares the two callback types a renderer reports through, on top of the AbstractNativeAd
 * presenter contract it extends.
 */
package com.talmevex.adsdk.ad.interstitial.nativead.render.api;

import com.talmevex.adsdk.ad.interstitial.nativead.wrapper.base.AbstractNativeAd;
import com.talmevex.adsdk.api.core.ClickResult;
import com.talmevex.adsdk.base.common.TouchInfo;

/**
 * Renders a native ad's creative into a view.
 */
public interface NativeAdRenderer extends AbstractNativeAd {

    /**
     * Told of clicks on the rendered ad.
     */
    interface RenderListener {
        /**
         * touchInfo describes the tap, and clickResult describes what opening it did.
         */
        void onAdClicked(TouchInfo touchInfo, ClickResult clickResult);
    }

    /**
     * Told how rendering goes.
     */
    interface RenderCallback {
        void onLoadStart();

        void onLoaded();

        void onLoadFailed();

        void onLoadCancelled();
    }
}
