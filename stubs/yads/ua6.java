// Stand-in for yads.ua6 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import kotlin.jvm.functions.Function1;

public class ua6 {
    public static Object a(Function1 function1, Throwable throwable) {
        return null;
    }

    public static Object a(ua6 ua6, v75 v75, ci6 ci6, Object objectValue) {
        return null;
    }

    public static void a(ua6 ua6, i86 i86, gc6 gc6, k86 k86, Object objectValue) {
    }
}
