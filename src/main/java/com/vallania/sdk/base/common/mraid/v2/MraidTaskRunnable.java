/*
 * Defers a bridge-ready notification: when run, it passes the stored MraidBridge to
 * MraidBridgeHandler.onBridgeReady, so the call can be posted to a handler and run later.
 */
package com.vallania.sdk.base.common.mraid.v2;

public final class MraidTaskRunnable implements Runnable {

    public final MraidBridgeHandler bridgeHandler;

    public final MraidBridge currentWebView;

    public MraidTaskRunnable(MraidBridgeHandler bridgeHandler, MraidBridge currentWebView) {
        this.bridgeHandler = bridgeHandler;
        this.currentWebView = currentWebView;
    }

    @Override
    public final void run() {
        bridgeHandler.onBridgeReady(currentWebView);
    }
}
