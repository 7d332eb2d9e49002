// Stand-in for com.vungle.ads.internal.util.y_2 (Vungle (Liftoff) SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vungle.ads.internal.util;

import kotlin.jvm.functions.Function0;

public class y_2 {
    public static void b(Function0 function0) {
    }
}
