/*
 * Reports DISPLAY (7) through DisplayEvent, with the caller's action code.
 */
package com.vallania.sdk.base.common.mraid.v2.event;

/**
 * The internal browser changed its display state (2: closed).
 */
public final class StateEvent extends DisplayEvent {
    public StateEvent(int action) {
        super(action);
    }
}
