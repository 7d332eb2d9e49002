// Stand-in for yads.ts3 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public class ts3 {
    public static Object a(Context context) {
        return null;
    }

    public static void a(String string, Function1 function1, hi6 hi6) {
    }
}
