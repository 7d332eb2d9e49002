// Stand-in for com.unity3d.ironsourceads.interstitial.InterstitialAdListener (ironSource SDK): a shown interstitial ad's events.
package com.unity3d.ironsourceads.interstitial;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface InterstitialAdListener {
    void onInterstitialAdShown(InterstitialAd interstitialAd);

    void onInterstitialAdFailedToShow(InterstitialAd interstitialAd, IronSourceError error);

    void onInterstitialAdDismissed(InterstitialAd interstitialAd);

    void onInterstitialAdClicked(InterstitialAd interstitialAd);
}
