// Stand-in for yads.fo2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.view.View;

public class fo2 {
    public static Object a(fo2 fo2) {
        return null;
    }

    public static Object b(fo2 fo2) {
        return null;
    }

    public static void a(fo2 fo2, View view) {
    }
}
