/*
 * Joins a message and a throwable's string form without a separator.
 */
package com.vallania.sdk.base.common;

public abstract class LogMessageBuilder {
    public static String build(String msg, Throwable e) {
        return msg + e;
    }
}
