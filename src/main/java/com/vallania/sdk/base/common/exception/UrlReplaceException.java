/*
 * A checked exception that carries a replacement URL alongside its message.
 */
package com.vallania.sdk.base.common.exception;

/**
 * A URL action could not open its URL but names another one to try instead (e.g. a deep link's
 * fallback page).
 */
public class UrlReplaceException extends Exception {
    /**
     * Stored exactly as given; nothing here checks it for null or emptiness.
     */
    public final String replacedUrl;

    public UrlReplaceException(String message, String replacedUrl) {
        super(message);
        this.replacedUrl = replacedUrl;
    }
}
