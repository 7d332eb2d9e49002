/*
 * Default methods let an implementer write only onPrepared, onRendered, onOpened and onClosed.
 */
package com.talmevex.adsdk.ad.interstitial.nativead.wrapper.base;

/**
 * A native ad view that renders through a fallback renderer.
 */
public interface NativeAdRenderer {

    /**
     * The render events a fallback renderer reports; its load start and success are the
     * preparing and rendering of the ad.
     */
    interface RenderCallback extends com.talmevex.adsdk.ad.interstitial.nativead.render.api.NativeAdRenderer.RenderCallback {
        void onPrepared();

        void onRendered();

        void onOpened();

        void onClosed();

        @Override
        default void onLoadStart() {
            onPrepared();
        }

        @Override
        default void onLoaded() {
            onRendered();
        }

        /**
         * Empty by default, as is onLoadCancelled, so a failed or cancelled load reports nothing
         * unless overridden.
         */
        @Override
        default void onLoadFailed() {
        }

        @Override
        default void onLoadCancelled() {
        }
    }
}
