/*
 * Unchecked, so start() can throw it without a throws clause when the ad has no image URL.
 */
package com.vallania.sdk.flow.components.nativead;

/**
 * A native image ad has no image for its media view.
 */
public class MissingMediaViewException extends RuntimeException {
    public MissingMediaViewException(String message) {
        super(message);
    }
}
