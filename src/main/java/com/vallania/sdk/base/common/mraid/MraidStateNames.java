/*
 * Maps states 1 to 5 to names by index state - 1, so 3 gives "expanded"; any other value, such as
 * 0, gives "unknown(0)".
 */
package com.vallania.sdk.base.common.mraid;

/**
 * MRAID state names of the SDK's states 1 to 5.
 */
public abstract class MraidStateNames {
    private static final String[] NAMES = {"loading", "default", "expanded", "resized", "hidden"};

    public static String nameOf(int state) {
        return state >= 1 && state <= NAMES.length ? NAMES[state - 1] : "unknown(" + state + ")";
    }
}
