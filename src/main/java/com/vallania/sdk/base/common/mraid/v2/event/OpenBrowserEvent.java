/*
 * Shares OPEN_IN_BROWSER (9) and url with its parent, so only its class sets it apart.
 */
package com.vallania.sdk.base.common.mraid.v2.event;

/**
 * An open request that does not go to the internal browser.
 */
public final class OpenBrowserEvent extends OpenInBrowserEvent {
    public OpenBrowserEvent(String url) {
        super(url);
    }
}
