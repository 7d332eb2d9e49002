// Stand-in for com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd (Pangle SDK): a loaded native ad, its assets and its view registration; its loads answer no fill (PAGRequest).
package com.bytedance.sdk.openadsdk.api.nativeAd;

import com.bytedance.sdk.openadsdk.api.PAGClientBidding;
import com.bytedance.sdk.openadsdk.api.PAGLoadListener;
import com.bytedance.sdk.openadsdk.api.PAGRequest;
import com.bytedance.sdk.openadsdk.api.PangleAd;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class PAGNativeAd implements PangleAd, PAGClientBidding {
    /** Loads an ad of the slot; no ad server answers here (PAGRequest.answer). */
    public static void loadAd(String slotId, PAGNativeRequest request, PAGLoadListener<? super PAGNativeAd> listener) {
        PAGRequest.answer("native", listener);
    }

    public abstract PAGNativeAdData getNativeAdData();

    public abstract void registerViewForInteraction(ViewGroup container, List<View> clickViews,
            List<View> creativeViews, View dislikeView, PAGNativeAdInteractionListener listener);
}
