// Stand-in for com.vungle.ads.internal.load.i (Vungle (Liftoff) SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vungle.ads.internal.load;

public class i {
    public static void a(j j, Throwable throwable) {
    }
}
