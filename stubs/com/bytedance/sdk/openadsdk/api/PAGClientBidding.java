// Stand-in for com.bytedance.sdk.openadsdk.api.PAGClientBidding (Pangle SDK): a bid ad told whether it won or lost the auction.
package com.bytedance.sdk.openadsdk.api;

public interface PAGClientBidding {
    void win(Double price);

    void loss(Double price, String reason, String winner);
}
