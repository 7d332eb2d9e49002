/*
 * Reports an unload as an error: when run, it sends a ComponentErrorEvent with code 40004 to the
 * activity host rather than the ad view.
 */
package com.vallania.sdk.base.common.mraid.v2;

import com.vallania.sdk.base.common.mraid.v2.event.ComponentErrorEvent;
import com.vallania.sdk.flow.model.ComponentError;

public final class UnloadErrorRunnable implements Runnable{
    public final MraidBridgeHandler bridgeHandler;

    public UnloadErrorRunnable(MraidBridgeHandler bridgeHandler) {
        this.bridgeHandler = bridgeHandler;
    }

    @Override
    public final void run() {
        ComponentError error = new ComponentError(40004,"ad call unload");
        bridgeHandler.activityHost.dispatchCommand(new ComponentErrorEvent(error));
    }
}
