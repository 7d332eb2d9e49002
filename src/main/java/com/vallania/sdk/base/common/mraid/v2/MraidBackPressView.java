/*
 * Reacts to orientation changes: when the bridge handler's default bridge is in state 4, it asks
 * the handler to close that bridge; a null default bridge does nothing.
 */
package com.vallania.sdk.base.common.mraid.v2;

import android.content.Context;

public final class MraidBackPressView extends OrientationChangeListener {
    public final MraidAdView host;

    public MraidBackPressView(MraidAdView host, Context context) {
        super(context);
        this.host = host;
    }

    @Override
    public final void onOrientationChanged() {
        MraidBridgeHandler stateController = host.stateController;
        MraidBridge defaultBridge = stateController.defaultBridge;
        if (defaultBridge != null) {
            if (defaultBridge.getState() == 4) {
                stateController.close(stateController.defaultBridge);
            }
        }
    }
}
