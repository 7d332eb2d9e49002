// Stand-in for com.yandex.mobile.ads.common.BidderTokenLoadListener (Yandex Mobile Ads SDK): receives a bidder token or why none was made.
package com.yandex.mobile.ads.common;

public interface BidderTokenLoadListener {
    void onBidderTokenLoaded(String bidderToken);

    void onBidderTokenFailedToLoad(String failureReason);
}
