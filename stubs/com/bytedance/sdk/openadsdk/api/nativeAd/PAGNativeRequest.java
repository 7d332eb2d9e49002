// Stand-in for com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest (Pangle SDK): what one native load asks for.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import com.bytedance.sdk.openadsdk.api.PAGRequest;

public class PAGNativeRequest extends PAGRequest {
}
