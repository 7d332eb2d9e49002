/*
 * A fallback UrlHandleCallback that takes no action on either outcome beyond writing a CUSTOM log
 * line with the result's string form. A handled URL and a failed URL differ only in the prefix.
 */
package com.vallania.sdk.base.common;

import com.vallania.sdk.base.common.logging.VallaniaLog;

/**
 * The outcome listener used when a click gives none: outcomes are only logged.
 */
public class DefaultUrlHandler implements UrlHandleCallback {
    @Override
    public void onUrlHandled(UrlHandleResult result) {
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "url handled: " + result);
    }

    @Override
    public void onUrlFailed(UrlHandleResult result) {
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "url failed: " + result);
    }
}
