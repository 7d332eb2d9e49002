/*
 * A stateless marker whose only content is type CLOSE_RESIZED (5).
 */
package com.vallania.sdk.base.common.mraid.v2.event;

/**
 * The SDK's close button of a resized ad was tapped.
 */
public final class CloseButtonEvent extends MraidEvent {
    @Override
    public int getType() {
        return CLOSE_RESIZED;
    }
}
