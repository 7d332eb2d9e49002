// Stand-in for com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd (Pangle SDK): a loaded banner and its view.
package com.bytedance.sdk.openadsdk.api.banner;

import com.bytedance.sdk.openadsdk.api.PAGClientBidding;
import com.bytedance.sdk.openadsdk.api.PangleAd;
import android.view.View;

public abstract class PAGBannerAd implements PangleAd, PAGClientBidding {
    public abstract View getBannerView();

    public abstract void setAdInteractionListener(PAGBannerAdInteractionListener listener);

    /** Releases the banner; the stand-in holds nothing. */
    public void destroy() {
    }
}
