/*
 * Wraps a RedirectResult as an event, copying its status, URL and timed-out flag.
 */
package com.vallania.sdk.base.common;

/**
 * A redirect result delivered to a listener as an event.
 */
public class AdEvent extends RedirectResult {
    public AdEvent(RedirectResult result) {
        super(result.statusCode, result.url);
        this.timedOut = result.timedOut;
    }
}
