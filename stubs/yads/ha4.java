// Stand-in for yads.ha4 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.content.Context;

public class ha4 {
    public static Object a(Context context, bf5 bf5, t70 t70) {
        return null;
    }

    public static Object b(Context context, do6 do6, t70 t70) {
        return null;
    }
}
