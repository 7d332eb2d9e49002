package com.vallania.sdk.ads.nativead;

import com.vallania.sdk.base.common.MaticooIds;
import com.vallania.sdk.flow.model.ComponentError;

/** Told what happens to a native ad NativeAdLoader loads: loaded or failed, shown or not, clicked. */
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
