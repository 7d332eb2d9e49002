/*
 * The payload may be any object or null; ResourceRequestEvent reuses this type with a URL string.
 */
package com.vallania.sdk.base.common.mraid.v2.event;

/**
 * Tells the banner listener of an event, with or without a payload.
 */
public class CallbackEvent extends MraidEvent {
    public final Object payload;

    public CallbackEvent(Object payload) {
        this.payload = payload;
    }

    @Override
    public int getType() {
        return CALLBACK;
    }
}
