// Stand-in for com.facebook.internal.Q_2 (Facebook SDK): only the members the glue classes call; they do nothing and return empty values.
package com.facebook.internal;

public class Q_2 {
    public static void b(P_2 p_2, Object objectValue) {
    }

    public static void a(P_2 p_2) {
    }
}
