// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads): the base of an ad view's event listener; every event does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }
}
