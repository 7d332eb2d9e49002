/*
 * A checked exception, so callers must catch or declare it. The code constructor also builds the
 * message from the number.
 */
package com.velvovik.adapters.exchange.api.exceptions;

/**
 * A creative could not be rendered.
 */
public class AdRenderException extends Exception {
    /** The renderer's error number (2 bad VAST, 6 timeout, 10 too many wrappers), 0 when none. */
    public final int code;

    public AdRenderException(String message) {
        super(message);
        code = 0;
    }

    public AdRenderException(int code) {
        // The message is derived from the code, for example code 6 gives "Ad render error 6".
        super("Ad render error " + code);
        this.code = code;
    }
}
