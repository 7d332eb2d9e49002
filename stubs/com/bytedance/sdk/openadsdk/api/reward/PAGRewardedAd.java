// Stand-in for com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd (Pangle SDK): a loaded rewarded ad.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;

public abstract class PAGRewardedAd {
    public abstract void setAdInteractionListener(PAGRewardedAdInteractionListener listener);

    public abstract void show(Activity activity);
}
