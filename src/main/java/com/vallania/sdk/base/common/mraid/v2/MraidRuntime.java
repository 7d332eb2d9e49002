/*
 * Pairs an MRAID ad view with its state manager in two final fields; nothing here reads or changes
 * either.
 */
package com.vallania.sdk.base.common.mraid.v2;

public final class MraidRuntime {
    public final MraidAdView hostContext;

    public final MraidStateManager stateTracker;

    public MraidRuntime(
            MraidAdView hostContext,
            MraidStateManager state
    ) {
        this.hostContext = hostContext;
        this.stateTracker = state;
    }
}
