// Stand-in for com.unity3d.ironsourceads.interstitial.InterstitialAdLoaderListener (ironSource SDK): the result of a interstitial ad load.
package com.unity3d.ironsourceads.interstitial;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface InterstitialAdLoaderListener {
    void onInterstitialAdLoaded(InterstitialAd interstitialAd);

    void onInterstitialAdLoadFailed(IronSourceError error);
}
