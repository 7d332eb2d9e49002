/*
 * Concatenates a message and any value, writing a null value as "null".
 */
package com.vallania.sdk.ads.banner;

public abstract class MessageUtils {
    public static String concat(String msg, Object value) {
        return msg + value;
    }
}
