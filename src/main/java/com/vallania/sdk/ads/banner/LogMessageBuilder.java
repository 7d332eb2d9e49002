/*
 * Joins a prefix and a throwable's toString into one log line.
 */
package com.vallania.sdk.ads.banner;

public abstract class LogMessageBuilder {
    public static String build(String msg, Throwable e) {
        return msg + e;
    }
}
