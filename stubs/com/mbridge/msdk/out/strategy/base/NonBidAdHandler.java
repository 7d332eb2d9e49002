// Stand-in for com.mbridge.msdk.out.strategy.base.NonBidAdHandler (Mintegral SDK): the common type of the handlers that load without a bid.
package com.mbridge.msdk.out.strategy.base;

public interface NonBidAdHandler {
}
