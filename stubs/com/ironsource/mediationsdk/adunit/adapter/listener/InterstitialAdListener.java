// Stand-in for com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener (ironSource SDK): how a custom interstitial adapter reports its ad.
package com.ironsource.mediationsdk.adunit.adapter.listener;

import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener;

public interface InterstitialAdListener extends AdapterAdListener {
    void onAdLoadSuccess();

    void onAdOpened();

    void onAdClicked();

    void onAdClosed();
}
