/*
 * Appends the throwable's string form, or "null", to the message prefix.
 */
package com.vallania.sdk.base.common;

public abstract class ExceptionMessages {
    public static String format(String msg, Throwable e) {
        return msg + e;
    }
}
