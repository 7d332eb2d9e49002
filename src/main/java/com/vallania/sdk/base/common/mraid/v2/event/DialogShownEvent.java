/*
 * A stateless marker; the dispatcher sees only type EXPAND_SHOWN (10).
 */
package com.vallania.sdk.base.common.mraid.v2.event;

/**
 * The expand dialog is showing: the bridges move to the expanded layout.
 */
public final class DialogShownEvent extends MraidEvent {
    @Override
    public int getType() {
        return EXPAND_SHOWN;
    }
}
