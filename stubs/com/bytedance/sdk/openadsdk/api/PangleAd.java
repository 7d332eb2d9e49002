// Stand-in for com.bytedance.sdk.openadsdk.api.PangleAd (Pangle SDK): the common type of a loaded Pangle ad.
package com.bytedance.sdk.openadsdk.api;

public interface PangleAd {
}
