// Stand-in for com.vungle.ads.internal.load.g (Vungle (Liftoff) SDK): a type the glue classes only cast to or pass along.
package com.vungle.ads.internal.load;

public class g {

    public static void h(g g) {
    }
}
