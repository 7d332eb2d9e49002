/*
 * Applies the ad layout when run. It passes the host context, the state tracker's flagI value and
 * the bridge's current state to the layout manager; all three are read at run time, not when the
 * runnable is built.
 */
package com.vallania.sdk.base.common.mraid.v2;

public final class ShowAdRunnable implements Runnable {

    public final MraidBridgeHandler bridgeHandler;

    public final MraidBridge currentWebView;

    public ShowAdRunnable(MraidBridgeHandler bridgeHandler, MraidBridge currentWebView) {
        this.bridgeHandler = bridgeHandler;
        this.currentWebView = currentWebView;
    }

    @Override
    public final void run() {
        bridgeHandler.layoutManager.applyLayout(
                bridgeHandler.activityHost.getContext(),
                bridgeHandler.stateTracker.flagI,
                currentWebView.getState()
        );
    }
}
