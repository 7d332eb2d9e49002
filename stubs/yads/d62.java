// Stand-in for yads.d62 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.util.DisplayMetrics;

public class d62 {
    public static Object a(xu5 xu5, tf1 tf1) {
        return null;
    }

    public static Object b(xu5 xu5, tf1 tf1) {
        return null;
    }

    public static void a(yc1 yc1, xu5 xu5, fs2 fs2, DisplayMetrics displayMetrics, Object objectValue) {
    }
}
