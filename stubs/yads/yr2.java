// Stand-in for yads.yr2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import app.dispatch2.Function0Dispatcher;
import kotlin.jvm.functions.Function1;

public class yr2 {
    public static void a(Function1 function1, yr2 yr2, fs2 fs2) {
    }

    public static void a(x40 x40, yr2 yr2, uo2 uo2, fs2 fs2, Function0Dispatcher function0Dispatcher) {
    }
}
