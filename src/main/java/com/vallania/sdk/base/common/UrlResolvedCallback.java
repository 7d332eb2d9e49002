/*
 * A single callback that receives the final URL once redirects have been resolved.
 */
package com.vallania.sdk.base.common;

/**
 * Gets the URL a click URL ended on once its redirects (and any inline-install check) are done.
 */
public interface UrlResolvedCallback {
    void onUrlResolved(String resolvedUrl);
}
