/*
 * A stateless marker; its type REFRESH_STATE (4) is the whole message.
 */
package com.vallania.sdk.base.common.mraid.v2.event;

/**
 * The ad view's bounds changed: the default bridge's state and position are sent again.
 */
public final class LayoutChangeEvent extends MraidEvent {
    @Override
    public int getType() {
        return REFRESH_STATE;
    }
}
