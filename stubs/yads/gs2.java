// Stand-in for yads.gs2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import kotlin.jvm.functions.Function0;

public class gs2 {
    public static void a(gs2 gs2, String string, Function0 function0) {
    }
}
