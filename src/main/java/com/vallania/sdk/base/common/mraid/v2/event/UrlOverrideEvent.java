/*
 * Reports OPEN_IN_BROWSER (9) like its parent and carries the overridden URL unchanged.
 */
package com.vallania.sdk.base.common.mraid.v2.event;

/**
 * The page navigated away; the URL is handled as a click instead of loading in the ad.
 */
public final class UrlOverrideEvent extends OpenInBrowserEvent {
    public UrlOverrideEvent(String url) {
        super(url);
    }
}
