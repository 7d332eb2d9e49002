/*
 * A checked exception that carries only a message, so callers must declare or catch it.
 */
package com.vallania.sdk.base.common.exception;

/**
 * A URL no browser can open.
 */
public class BrowserNotSupportedException extends Exception {
    public BrowserNotSupportedException(String message) {
        super(message);
    }
}
