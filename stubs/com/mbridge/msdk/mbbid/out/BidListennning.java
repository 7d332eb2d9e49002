// Stand-in for com.mbridge.msdk.mbbid.out.BidListennning (Mintegral SDK): the result of a bid request.
package com.mbridge.msdk.mbbid.out;

public interface BidListennning {
    void onSuccessed(BidResponsed response);

    void onFailed(String message);
}
