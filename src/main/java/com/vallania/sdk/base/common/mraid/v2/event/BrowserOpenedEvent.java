/*
 * Reports DISPLAY through DisplayEvent, with the caller's action code.
 */
package com.vallania.sdk.base.common.mraid.v2.event;

/**
 * The internal browser dialog is showing.
 */
public final class BrowserOpenedEvent extends DisplayEvent {
    public BrowserOpenedEvent(int action) {
        super(action);
    }
}
