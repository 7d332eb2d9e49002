// Stand-in for com.unity3d.ironsourceads.interstitial.InterstitialAd (ironSource SDK): a loaded interstitial ad; no load fills here, so none is ever made by the SDK.
package com.unity3d.ironsourceads.interstitial;

import android.app.Activity;

import com.unity3d.ironsourceads.AdInfo;

public abstract class InterstitialAd {
    public abstract AdInfo getAdInfo();

    public abstract boolean isReadyToShow();

    public abstract void setListener(InterstitialAdListener listener);

    public abstract void show(Activity activity);
}
