/*
 * A base listener with empty event methods, so an app overrides only the events it needs. Every
 * event carries the unit's MaticooIds, and the failure events also carry a ComponentError.
 */
package com.vallania.sdk.ads.nativead;

import com.vallania.sdk.base.common.MaticooIds;
import com.vallania.sdk.flow.model.ComponentError;

/**
 * What a NativeAdLoader tells the app about its ad; each event does nothing unless overridden.
 */
public abstract class NativeAdListener {
    public void onAdLoaded(MaticooIds ids, NativeAd nativeAd) {
    }

    public void onAdFailedToLoad(MaticooIds ids, ComponentError error) {
    }

    public void onAdDisplayed(MaticooIds ids) {
    }

    public void onAdDisplayFailed(MaticooIds ids, ComponentError error) {
    }

    public void onAdClicked(MaticooIds ids) {
    }
}
