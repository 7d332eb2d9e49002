// Stand-in for yads.ut2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import kotlin.jvm.functions.Function0;

public class ut2 {
    public static void a(long l, Function0 function0, Function0 function02) {
    }
}
