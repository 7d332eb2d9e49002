// Stand-in for yads.vb5 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import kotlin.jvm.functions.Function1;

public class vb5 {
    public static Object a(Function1 function1, yb5 yb5) {
        return null;
    }
}
