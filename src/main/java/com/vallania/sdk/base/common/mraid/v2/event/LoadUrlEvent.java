/*
 * Holds the URL unchanged, null included, under type LOAD_URL (14).
 */
package com.vallania.sdk.base.common.mraid.v2.event;

/**
 * A URL the creative wants loaded (the expanded web view loads it itself).
 */
public final class LoadUrlEvent extends MraidEvent {
    public final String url;

    public LoadUrlEvent(String url) {
        this.url = url;
    }

    @Override
    public int getType() {
        return LOAD_URL;
    }
}
