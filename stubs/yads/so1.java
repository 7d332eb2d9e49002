// Stand-in for yads.so1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.view.View;

public class so1 {
    public static Object a(so1 so1, View view, p41 p41, fs2 fs2, ao2 ao2, Object objectValue) {
        return null;
    }

    public static Object b(so1 so1, View view, p41 p41, fs2 fs2, ao2 ao2, Object objectValue) {
        return null;
    }
}
