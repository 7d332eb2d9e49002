/*
 * Exception carrying an HTTP status code; its message is built by StringOutlines.withCode from the
 * code and "HTTP Error: ".
 */
package com.vallania.sdk.base.common;

import outline.StringOutlines;

public final class HttpErrorException extends Exception {
    public final int statusCode;

    public HttpErrorException(int statusCode) {
        super(StringOutlines.withCode(statusCode, "HTTP Error: "));
        this.statusCode = statusCode;
    }

}
