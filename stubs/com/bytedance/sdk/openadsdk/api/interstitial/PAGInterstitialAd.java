// Stand-in for com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd (Pangle SDK): a loaded interstitial; its loads answer no fill (PAGRequest).
package com.bytedance.sdk.openadsdk.api.interstitial;

import com.bytedance.sdk.openadsdk.api.PAGClientBidding;
import com.bytedance.sdk.openadsdk.api.PAGLoadListener;
import com.bytedance.sdk.openadsdk.api.PAGRequest;
import com.bytedance.sdk.openadsdk.api.PangleAd;

public abstract class PAGInterstitialAd implements PangleAd, PAGClientBidding {
    /** Loads an ad of the slot; no ad server answers here (PAGRequest.answer). */
    public static void loadAd(String slotId, PAGInterstitialRequest request, PAGLoadListener<? super PAGInterstitialAd> listener) {
        PAGRequest.answer("interstitial", listener);
    }

    public abstract void setAdInteractionListener(PAGInterstitialAdInteractionListener listener);

    public abstract void show(android.app.Activity activity);
}
