// Stand-in for com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener (Pangle SDK): the result of a banner load.
package com.bytedance.sdk.openadsdk.api.banner;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;

public interface PAGBannerAdLoadListener extends PAGLoadListener<PAGBannerAd> {
}
