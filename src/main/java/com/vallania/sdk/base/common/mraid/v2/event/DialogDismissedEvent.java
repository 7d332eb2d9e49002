/*
 * A stateless marker carrying only type CLOSE_EXPANDED (3).
 */
package com.vallania.sdk.base.common.mraid.v2.event;

/**
 * The expand dialog was dismissed: the expanded state is closed.
 */
public final class DialogDismissedEvent extends MraidEvent {
    @Override
    public int getType() {
        return CLOSE_EXPANDED;
    }
}
