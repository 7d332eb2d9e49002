/*
 * A callback pair for resolving a click URL. openUrl may receive null for either the URL or the
 * content type.
 */
package com.velvovik.adapters.exchange.rendering.mraid.methods.network;

import androidx.annotation.Nullable;

/**
 * Told where a creative's click URL finally leads, or that it could not be resolved.
 */
public interface UrlRedirectListener {
    void openUrl(@Nullable String url, @Nullable String contentType);

    void onRedirectFailed();
}
