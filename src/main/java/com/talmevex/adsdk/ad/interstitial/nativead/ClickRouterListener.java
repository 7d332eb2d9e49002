/*
 * Forwards to AnimationHelper.fadeIn; it holds no state and cannot be instantiated.
 */
package com.talmevex.adsdk.ad.interstitial.nativead;

import android.view.View;

/**
 * The animations of the rich interstitial's controls.
 */
final class ClickRouterListener {
    private ClickRouterListener() {
    }

    static void fadeIn(View view) {
        AnimationHelper.fadeIn(view);
    }
}
