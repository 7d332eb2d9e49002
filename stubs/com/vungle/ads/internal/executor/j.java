// Stand-in for com.vungle.ads.internal.executor.j (Vungle (Liftoff) SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vungle.ads.internal.executor;

public class j {
    public static void a(j j) {
    }

    public static void b(j j) {
    }

    public static void c(j j) {
    }
}
