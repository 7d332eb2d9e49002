/*
 * Sends the outcome of a wrapper document request to its ContentLoader. A received body goes on to
 * parsing, and a failure becomes an invalid-response report that carries the error as text.
 */
package com.velvovik.adapters.exchange.rendering.loading;

import androidx.annotation.NonNull;

import com.velvovik.adapters.exchange.api.exceptions.AdRenderException;

/**
 * Takes the answer of a VAST wrapper's request back to the loader that unwraps the chain.
 */
public class AppInfoHolder {
    @NonNull
    private final ContentLoader loader;

    public AppInfoHolder(@NonNull ContentLoader loader) {
        this.loader = loader;
    }

    /** The next document arrived: the loader parses it. */
    public void onResponse(@NonNull String body) {
        loader.parseVastResponse(body);
    }

    /** The request failed: the loader reports the failure. */
    public void onFailure(@NonNull Exception error) {
        // The error is joined into the message by string concatenation, so the report gets the
        // error's toString text and no stack trace.
        ContentLoader.reportInvalidResponse(loader, "wrapper request failed: " + error);
    }
}
