/*
 * Joins message and value by plain concatenation, with no separator.
 */
package com.vallania.sdk.base.common;

public abstract class StringHelper {
    public static String concat(String msg, Object value) {
        return msg + value;
    }
}
