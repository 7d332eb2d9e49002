// Stand-in for com.bytedance.sdk.openadsdk.api.PangleAd (Pangle SDK): the common type of a loaded Pangle ad.
package com.bytedance.sdk.openadsdk.api;

public interface PangleAd {
    /** A value the network attached to the ad (e.g. "price", "tag_id"), null without one. */
    Object getExtraInfo(String key);
}
