// Stand-in for com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd (Pangle SDK): a loaded banner and its view; its loads answer no fill (PAGRequest).
package com.bytedance.sdk.openadsdk.api.banner;

import com.bytedance.sdk.openadsdk.api.PAGClientBidding;
import com.bytedance.sdk.openadsdk.api.PAGLoadListener;
import com.bytedance.sdk.openadsdk.api.PAGRequest;
import com.bytedance.sdk.openadsdk.api.PangleAd;
import android.view.View;

public abstract class PAGBannerAd implements PangleAd, PAGClientBidding {
    /** Loads an ad of the slot; no ad server answers here (PAGRequest.answer). */
    public static void loadAd(String slotId, PAGBannerRequest request, PAGLoadListener<? super PAGBannerAd> listener) {
        PAGRequest.answer("banner", listener);
    }

    public abstract View getBannerView();

    public abstract void setAdInteractionListener(PAGBannerAdInteractionListener listener);

    /** Releases the banner; the stand-in holds nothing. */
    public void destroy() {
    }
}
