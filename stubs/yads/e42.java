// Stand-in for yads.e42 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import kotlin.jvm.functions.Function1;
import java.util.LinkedHashSet;
import java.util.Set;

public class e42 {
    public static Object a(Set set, te te) {
        return null;
    }

    public static Object a(e42 e42) {
        return null;
    }

    public static Object c(te te) {
        return null;
    }

    public static void d(te te) {
    }

    public static Object e(te te) {
        return null;
    }

    public static Object a(e42 e42, Function1 function1, LinkedHashSet linkedHashSet, s45 s45) {
        return null;
    }
}
