// Stand-in for com.facebook.internal.g0_2 (Facebook SDK): only the members the glue classes call; they do nothing and return empty values.
package com.facebook.internal;

public class g0_2 {
    public static void T() {
    }

    /** Clears the Facebook cookies of the context. */
    public static void c(android.content.Context context) {
    }
}
