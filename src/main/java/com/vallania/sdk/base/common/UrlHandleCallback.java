/*
 * UrlHandler reports successes through onUrlHandled and failures through onUrlFailed.
 */
package com.vallania.sdk.base.common;

public interface UrlHandleCallback {
    void onUrlHandled(UrlHandleResult result);

    void onUrlFailed(UrlHandleResult result);
}
