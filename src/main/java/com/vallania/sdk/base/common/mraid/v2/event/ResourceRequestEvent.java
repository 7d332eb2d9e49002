/*
 * Type CALLBACK (12); the requested URL is stored as the Object payload.
 */
package com.vallania.sdk.base.common.mraid.v2.event;

/**
 * The page requested mraid.js from the SDK's host; the URL is the payload.
 */
public final class ResourceRequestEvent extends CallbackEvent {
    public ResourceRequestEvent(String url) {
        super(url);
    }
}
