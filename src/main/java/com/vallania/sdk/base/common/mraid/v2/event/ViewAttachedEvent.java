/*
 * Passes the bridge to BridgeStateEvent, so it reports BRIDGE_STATE (11) like a plain state
 * request.
 */
package com.vallania.sdk.base.common.mraid.v2.event;

import com.vallania.sdk.base.common.mraid.v2.MraidBridge;

/**
 * A web view was attached and is shown: its bridge reports its state again (now viewable).
 */
public final class ViewAttachedEvent extends BridgeStateEvent {
    public ViewAttachedEvent(MraidBridge bridge) {
        super(bridge);
    }
}
