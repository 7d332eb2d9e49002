// Stand-in for yads.do2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import java.util.List;
import kotlin.jvm.functions.Function1;

public class do2 {
    public static void a(do2 do2, Function1 function1) {
    }

    public static Object a(do2 do2, List list, List list2) {
        return null;
    }
}
