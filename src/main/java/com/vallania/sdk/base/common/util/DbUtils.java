/*
 * A single static null check, with no other behaviour.
 */
package com.vallania.sdk.base.common.util;

public abstract class DbUtils {
    public static boolean isNull(Object value) {
        return value == null;
    }
}
