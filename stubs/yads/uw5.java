// Stand-in for yads.uw5 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public class uw5 {
    public static Object a(Function0 function0) {
        return null;
    }

    public static Object j() {
        return null;
    }

    public static void a(Ref.LongRef longRef, uw5 uw5, long l) {
    }
}
