// Stand-in for com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd (Pangle SDK): a loaded rewarded ad; its loads answer no fill (PAGRequest).
package com.bytedance.sdk.openadsdk.api.reward;

import com.bytedance.sdk.openadsdk.api.PAGClientBidding;
import com.bytedance.sdk.openadsdk.api.PAGLoadListener;
import com.bytedance.sdk.openadsdk.api.PAGRequest;
import com.bytedance.sdk.openadsdk.api.PangleAd;
import android.app.Activity;

public abstract class PAGRewardedAd implements PangleAd, PAGClientBidding {
    /** Loads an ad of the slot; no ad server answers here (PAGRequest.answer). */
    public static void loadAd(String slotId, PAGRewardedRequest request, PAGLoadListener<? super PAGRewardedAd> listener) {
        PAGRequest.answer("rewarded", listener);
    }

    public abstract void setAdInteractionListener(PAGRewardedAdInteractionListener listener);

    public abstract void show(Activity activity);
}
