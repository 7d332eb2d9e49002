// Stand-in for com.vungle.ads.BidTokenCallback (Vungle SDK): receives a bid token or its error.
package com.vungle.ads;

public interface BidTokenCallback {
    void onBidTokenCollected(String bidToken);

    void onBidTokenError(String errorMessage);
}
