/*
 * Base of BrowserOpenedEvent and StateEvent, which all report DISPLAY; only action tells them
 * apart by value.
 */
package com.vallania.sdk.base.common.mraid.v2.event;

/**
 * The internal browser was shown (action 1) or closed (action 2).
 */
public class DisplayEvent extends MraidEvent {
    public final int action;

    public DisplayEvent(int action) {
        this.action = action;
    }

    @Override
    public int getType() {
        return DISPLAY;
    }
}
