/*
 * Refreshes MRAID state after a layout pass and reports readiness. It does nothing once the
 * controller is destroyed; otherwise it queues a PendingStateRunnable on the bridge handler's
 * executor, then judges readiness: with expandCount 0, isReadyToShow alone decides; otherwise the
 * owner's bridge must also be in state 2. flagC is set before the callbacks, so onAdReady, and
 * onAdShown when viewable, fire only on the first ready run while flagC stays set.
 */
package com.vallania.sdk.base.common.mraid.v2;

import com.vallania.sdk.base.common.banner.AdWebViewListener;

public final class DeferredLayoutUpdate implements Runnable {
    public final MraidAdView owner;
    public final boolean animate;

    public DeferredLayoutUpdate(MraidAdView owner, boolean animate) {
        this.owner = owner;
        this.animate = animate;
    }

    @Override
    public final void run() {
        if (owner.adController.destroyed) return;
        MraidBridgeHandler stateController = owner.stateController;
        stateController.runOnExecutor(new PendingStateRunnable(stateController, animate));

        boolean updated = false;
        MraidStateManager adController = owner.adController;
        MraidBridge bridge = owner.viewState;

        if (adController.state.expandCount == 0) {
            updated = adController.isReadyToShow();
        } else {
            // A null bridge leaves updated false, so nothing is reported for that run.
            if (bridge != null) {
                updated = adController.isReadyToShow() &&
                        bridge.getState() == 2;
            }
        }

        if (updated && !adController.flagC) {
            adController.flagC = true;

            AdWebViewListener listener = adController.callbackHolder.adListener;
            if (listener != null) {
                listener.onAdReady();
            }

            if (adController.isViewable()) {
                listener = adController.callbackHolder.adListener;
                if (listener != null) {
                    listener.onAdShown();
                }
            }
        }
    }
}
