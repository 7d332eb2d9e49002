// Stand-in for com.facebook.ads.InterstitialAdListener (Meta Audience Network SDK): the events of an interstitial.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
