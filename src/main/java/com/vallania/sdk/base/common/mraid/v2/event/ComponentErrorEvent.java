/*
 * Passes the error to ErrorEvent's wrapping constructor, so the type is COMPONENT_ERROR and
 * errorType 6.
 */
package com.vallania.sdk.base.common.mraid.v2.event;

import com.vallania.sdk.flow.model.ComponentError;

/**
 * An SDK error to report to the ad listener.
 */
public final class ComponentErrorEvent extends ErrorEvent {
    public ComponentErrorEvent(ComponentError error) {
        super(error);
    }
}
