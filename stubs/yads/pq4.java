// Stand-in for yads.pq4 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and let the draw go on.
package yads;

import kotlin.jvm.functions.Function0;

public class pq4 {
    public static boolean a(Function0 function0) {
        return true;
    }
}
