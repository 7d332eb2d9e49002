// Stand-in for yads.yl0 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import kotlin.jvm.functions.Function2;

public class yl0 {
    public static Object a(Function2[] function2s, n8 n8) {
        return null;
    }

    public static Object b(Function2[] function2s, n8 n8) {
        return null;
    }

    public static Object c(Function2[] function2s, n8 n8) {
        return null;
    }
}
