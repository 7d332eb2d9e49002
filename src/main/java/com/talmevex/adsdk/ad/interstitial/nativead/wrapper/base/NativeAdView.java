/*
 * The contract a host uses for a native ad, plus the Listener through which a presenter such as
 * CreativeNativeAdPresenter reports its creative's lifecycle.
 */
package com.talmevex.adsdk.ad.interstitial.nativead.wrapper.base;

import android.content.Context;
import android.view.View;

/**
 * A native ad as its host shows it.
 */
public interface NativeAdView {
    View getView();

    boolean isShowing();

    void handleEvent(int event);

    boolean show(Context context);

    void onResume();

    void onDestroy();

    /**
     * What a presenter tells the view about its creative.
     */
    interface Listener {
        void onLoaded();

        void onIdle();

        /**
         * In CreativeNativeAdPresenter, onOpen follows onLoaded directly once a creative renders,
         * and onDismiss comes on destroy.
         */
        void onOpen();

        void onClose();

        void onDismiss();

        void onImpression();

        void onTap();

        /**
         * Whether the view takes the back press itself.
         */
        boolean isBackHandled();
    }
}
