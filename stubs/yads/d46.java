// Stand-in for yads.d46 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import kotlin.jvm.functions.Function0;

public class d46 {
    public static void b(Function0 function0) {
    }
}
