// Stand-in for com.inmobi.media.e (InMobi SDK, R8-renamed internal): only the members the glue classes call; they do nothing and return empty values.
package com.inmobi.media;

import kotlin.jvm.functions.Function0;

public class e {
    public static void a(Function0 function0, N0_2 n0_2, Vg vg) {
    }
}
