// Stand-in for com.bytedance.sdk.openadsdk.api.init.PAGBidCallback (Pangle SDK): receives the bidding token the SDK collects.
package com.bytedance.sdk.openadsdk.api.init;

public interface PAGBidCallback {
    void onBiddingTokenCollected(String token);

    void onBiddingTokenFailed(PAGBidError error);
}
