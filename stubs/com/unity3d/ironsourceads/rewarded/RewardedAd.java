// Stand-in for com.unity3d.ironsourceads.rewarded.RewardedAd (ironSource SDK): a loaded rewarded ad; no load fills here, so none is ever made by the SDK.
package com.unity3d.ironsourceads.rewarded;

import android.app.Activity;

import com.unity3d.ironsourceads.AdInfo;

public abstract class RewardedAd {
    public abstract AdInfo getAdInfo();

    public abstract boolean isReadyToShow();

    public abstract void setListener(RewardedAdListener listener);

    public abstract void show(Activity activity);
}
