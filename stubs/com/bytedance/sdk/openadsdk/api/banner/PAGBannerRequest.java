// Stand-in for com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest (Pangle SDK): what one banner load asks for.
package com.bytedance.sdk.openadsdk.api.banner;

import com.bytedance.sdk.openadsdk.api.PAGRequest;

public class PAGBannerRequest extends PAGRequest {
    private final PAGBannerSize size;

    public PAGBannerRequest(PAGBannerSize size) {
        this.size = size;
    }
}
