package com.velvovik.adapters.exchange.api.exceptions;

/**
 * A creative could not be rendered.
 */
public class AdRenderException extends Exception {
    public AdRenderException(String message) {
        super(message);
    }
}
