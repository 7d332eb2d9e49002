// Stand-in for com.bytedance.sdk.openadsdk.api.nativeAd.PAGImageItem (Pangle SDK): an image of a native ad by its URL.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public class PAGImageItem {
    private final String imageUrl;

    public PAGImageItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
