// Stand-in for com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd (Pangle SDK): a loaded interstitial.
package com.bytedance.sdk.openadsdk.api.interstitial;

public abstract class PAGInterstitialAd {
    public abstract void setAdInteractionListener(PAGInterstitialAdInteractionListener listener);

    public abstract void show(android.app.Activity activity);
}
