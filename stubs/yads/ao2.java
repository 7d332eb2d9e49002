// Stand-in for yads.ao2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import kotlin.jvm.functions.Function2;

public class ao2 {
    public static void a(ao2 ao2, Function2 function2) {
    }
}
