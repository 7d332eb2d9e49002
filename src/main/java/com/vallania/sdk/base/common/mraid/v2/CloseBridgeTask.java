/*
 * A Runnable that undoes a resize in order: restore the ad view's full-size layout, remove the
 * close button, then set the bridge to state 2.
 */
package com.vallania.sdk.base.common.mraid.v2;

/**
 * Ends a resize: the ad view gets its own size back, the close button goes, and the bridge
 * returns to state 2.
 */
public final class CloseBridgeTask implements Runnable {
    public final MraidBridgeHandler handler;
    public final MraidBridge bridge;

    public CloseBridgeTask(MraidBridgeHandler handler, MraidBridge bridge) {
        this.handler = handler;
        this.bridge = bridge;
    }

    @Override
    public void run() {
        LayoutManager layoutManager = handler.layoutManager;
        layoutManager.resetViews();
        layoutManager.setExpandedState(false);
        // Runs after the views are restored, so the state change follows the layout change.
        handler.doUpdateMRAIDLayout(bridge, 2, true);
    }
}
