// Stand-in for yads.wp2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.content.Context;

public class wp2 {
    public static Object a(Context context) {
        return null;
    }

    public static Object a(kl0 kl0) {
        return null;
    }

    public static Object a(zl0 zl0) {
        return null;
    }

    public static Object b(Context context) {
        return null;
    }

    public static Object b(zl0 zl0) {
        return null;
    }

    public static Object c(Context context) {
        return null;
    }

    public static Object d(Context context) {
        return null;
    }

    public static Object e(Context context) {
        return null;
    }
}
