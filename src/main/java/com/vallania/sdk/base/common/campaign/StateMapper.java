/*
 * Returns the value minus one; any value below 1 gives a negative result.
 */
package com.vallania.sdk.base.common.campaign;

/**
 * The SDK's int enums count from 1; switches use their 0-based index.
 */
public abstract class StateMapper {
    public static int map(int value) {
        return value - 1;
    }
}
