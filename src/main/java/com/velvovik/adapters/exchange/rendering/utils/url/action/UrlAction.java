/*
 * Holds an optional redirect listener that is fixed in the constructor and may be null, so
 * anything notifying it must check for null first.
 */
package com.velvovik.adapters.exchange.rendering.utils.url.action;

import androidx.annotation.Nullable;

import com.velvovik.adapters.exchange.rendering.mraid.methods.network.UrlRedirectListener;

/**
 * An action on a URL, with the listener told where its redirects end.
 */
public class UrlAction {
    @Nullable
    public final UrlRedirectListener listener;

    public UrlAction(@Nullable UrlRedirectListener listener) {
        this.listener = listener;
    }
}
