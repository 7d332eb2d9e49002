// Stand-in for com.vungle.ads.internal.load.c (Vungle (Liftoff) SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.model.b_2;

public class c {
    public static void a(g g, b_2 b_2) {
    }
}
