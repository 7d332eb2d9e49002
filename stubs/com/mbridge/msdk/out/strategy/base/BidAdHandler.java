// Stand-in for com.mbridge.msdk.out.strategy.base.BidAdHandler (Mintegral SDK): the common type of the handlers that load from a bid token.
package com.mbridge.msdk.out.strategy.base;

public interface BidAdHandler {
}
