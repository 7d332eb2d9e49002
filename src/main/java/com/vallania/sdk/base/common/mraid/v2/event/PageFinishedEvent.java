/*
 * Forwards both values, so the URL lands in data and secondary in flag.
 */
package com.vallania.sdk.base.common.mraid.v2.event;

/**
 * Sent by the web view client when a page finishes; secondary marks the expanded web view.
 */
public final class PageFinishedEvent extends LoadFinishedEvent {
    public PageFinishedEvent(String url, boolean secondary) {
        super(url, secondary);
    }
}
