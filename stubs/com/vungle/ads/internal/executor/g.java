// Stand-in for com.vungle.ads.internal.executor.g (Vungle (Liftoff) SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vungle.ads.internal.executor;

import java.util.concurrent.Callable;
import kotlin.jvm.functions.Function0;

public class g {
    public static void a(Callable callable, Function0 function0) {
    }
}
