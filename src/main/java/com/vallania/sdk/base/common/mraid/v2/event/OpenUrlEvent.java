/*
 * Built by MraidBridge.open on the executor and dispatched with type OPEN_URL (8).
 */
package com.vallania.sdk.base.common.mraid.v2.event;

/**
 * The creative called mraid.open(url).
 */
public final class OpenUrlEvent extends MraidEvent {
    public final String url;

    public OpenUrlEvent(String url) {
        this.url = url;
    }

    @Override
    public int getType() {
        return OPEN_URL;
    }
}
