/*
 * Callbacks an MraidBridge makes for expand and close, plus a hook to run a Runnable on the
 * listener's executor.
 */
package com.vallania.sdk.base.common.mraid.v2;

/**
 * Where an MraidBridge sends the creative's commands.
 */
public interface BridgeListener {
    void expand(MraidBridge bridge, String url);

    void close(MraidBridge bridge);

    void runOnExecutor(Runnable runnable);
}
