/*
 * Callback contract for how a URL handler ended; the failure method's URL is annotated non-null,
 * so callers pass the URL they tried.
 */
package com.velvovik.adapters.exchange.rendering.utils.url;

import androidx.annotation.NonNull;

/**
 * Told how handling a URL ended: g when it was handled, a with the URL when it failed.
 */
public interface UrlHandlerResultListener {
    void g();

    void a(@NonNull String url);
}
