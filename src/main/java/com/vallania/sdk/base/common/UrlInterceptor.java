/*
 * A single-method hook that lets a caller halt redirect following at a given URL.
 */
package com.vallania.sdk.base.common;

/**
 * Decides whether following redirects stops at a URL.
 */
public interface UrlInterceptor {
    boolean shouldStop(String url);
}
