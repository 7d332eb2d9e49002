/*
 * Base of OpenBrowserEvent and UrlOverrideEvent; all three report OPEN_IN_BROWSER and keep the URL
 * unchanged.
 */
package com.vallania.sdk.base.common.mraid.v2.event;

/**
 * A URL the ad wants opened outside the ad: handled as a click.
 */
public class OpenInBrowserEvent extends MraidEvent {
    public final String url;

    public OpenInBrowserEvent(String url) {
        this.url = url;
    }

    @Override
    public int getType() {
        return OPEN_IN_BROWSER;
    }
}
