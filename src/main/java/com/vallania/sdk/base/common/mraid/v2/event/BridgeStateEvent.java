/*
 * Holds only the bridge reference, set once; ViewAttachedEvent reuses this type for attached web
 * views.
 */
package com.vallania.sdk.base.common.mraid.v2.event;

import com.vallania.sdk.base.common.mraid.v2.MraidBridge;

/**
 * Asks for the given bridge's state and position to be sent again.
 */
public class BridgeStateEvent extends MraidEvent {
    public final MraidBridge bridge;

    public BridgeStateEvent(MraidBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public int getType() {
        return BRIDGE_STATE;
    }
}
