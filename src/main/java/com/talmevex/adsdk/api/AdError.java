/*
 * An immutable pair of an error code and a message that loaders hand to AdLoadCallback.onError.
 */
package com.talmevex.adsdk.api;

/**
 * An error code and message reported to the app.
 */
public class AdError {
    /** The server had no ad for the placement. */
    public static final int NO_FILL = 204;

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // The loaders' no-fill error prints as "AdError{204, No fill}".
        return "AdError{" + code + ", " + message + "}";
    }
}
