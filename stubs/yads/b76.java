// Stand-in for yads.b76 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import java.util.List;
import kotlin.jvm.functions.Function1;

public class b76 {
    public static void a(List list, b76 b76, Function1 function1) {
    }

    public static void a(b76 b76, String string, Function1 function1) {
    }
}
