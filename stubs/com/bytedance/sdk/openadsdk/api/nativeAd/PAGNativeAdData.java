// Stand-in for com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData (Pangle SDK): the texts, icon, media and logo of a native ad.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;

public interface PAGNativeAdData {
    /** Whether the media is an image or a video. */
    enum PAGNativeMediaType {
        PAGNativeMediaTypeImage,
        PAGNativeMediaTypeVideo
    }

    String getTitle();

    String getDescription();

    String getButtonText();

    PAGImageItem getIcon();

    PAGNativeMediaType getMediaType();

    View getMediaView();

    View getAdLogoView();
}
