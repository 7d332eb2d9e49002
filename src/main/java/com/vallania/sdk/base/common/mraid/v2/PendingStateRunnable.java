/*
 * Picks a bridge and signals that it is ready. It uses the expanded bridge when expanded is true
 * and that bridge exists, and otherwise the default bridge. If the chosen bridge is null, nothing
 * happens.
 */
package com.vallania.sdk.base.common.mraid.v2;

public final class PendingStateRunnable implements Runnable {

    public final MraidBridgeHandler bridge;

    public final boolean expanded;

    public PendingStateRunnable(MraidBridgeHandler bridge, boolean expanded) {
        this.bridge = bridge;
        this.expanded = expanded;
    }

    @Override
    public final void run() {
        MraidBridge currentWebView;
        if (expanded && bridge.expandedBridge != null) {
            currentWebView = bridge.expandedBridge;
        } else {
            currentWebView = bridge.defaultBridge;
        }

        if (currentWebView == null) {
            return;
        }

        bridge.onBridgeReady(currentWebView);
    }
}
