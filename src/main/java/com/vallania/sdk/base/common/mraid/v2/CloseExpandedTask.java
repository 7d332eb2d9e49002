/*
 * A Runnable that tears down an expand. It drops the dialog reference, the secondary bridge and
 * its web view, returns the default bridge to state 2, moves the main web view back into the ad
 * view, dismisses the dialog and restores the orientation.
 */
package com.vallania.sdk.base.common.mraid.v2;

/**
 * Ends an expand: the expanded web view (two-part) is released, the ad's own web view goes back
 * into the ad view, the dialog is dismissed and the default bridge returns to state 2.
 */
public final class CloseExpandedTask implements Runnable {
    public final MraidBridgeHandler handler;

    public CloseExpandedTask(MraidBridgeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        LayoutManager layoutManager = handler.layoutManager;
        MraidCloseDialog dialog = layoutManager.expandDialog;
        // Cleared before applyLayout, so that call no longer touches the dialog's close button.
        layoutManager.expandDialog = null;
        if (handler.expandedBridge != null) {
            handler.expandedBridge = null;
            handler.stateTracker.flagI = false;
            handler.views.releaseSecondaryWebView();
        }
        MraidBridge defaultBridge = handler.defaultBridge;
        if (defaultBridge != null) {
            handler.doUpdateMRAIDLayout(defaultBridge, 2, true);
        }
        layoutManager.applyLayout(handler.activityHost.getContext(), false, 2);
        // Dismissed only after applyLayout has moved the main web view back into the ad view.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        handler.mraidPresenter.restoreOrientation();
    }
}
