/*
 * Both methods join message and value by plain concatenation with no separator, so they give
 * identical results.
 */
package com.vallania.sdk.base.common;

public abstract class MessageFormatter {
    public static String format(String msg, Object value) {
        return msg + value;
    }

    public static String concat(String msg, Object value) {
        return msg + value;
    }
}
