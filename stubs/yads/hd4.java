// Stand-in for yads.hd4 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import kotlin.jvm.functions.Function1;

public class hd4 {
    public static Object a(Function1 function1, hd4 hd4, fs2 fs2, Object objectValue) {
        return null;
    }
}
