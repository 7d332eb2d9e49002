// Stand-in for com.facebook.internal.u_2 (Facebook SDK, R8 name of a deferred SDK task): no Facebook service here, so running it (g) does nothing.
package com.facebook.internal;

public final class u_2 {
    public static void g(u_2 task) {
    }
}
