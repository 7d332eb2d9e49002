// Stand-in for yads.or0 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.view.View;

public class or0 {
    public static Object a(or0 or0, View view, String string) {
        return null;
    }

    public static Object a(or0 or0, View view, as2 as2, fs2 fs2, as2 as22, p41 p41, Object objectValue) {
        return null;
    }

    public static Object a(or0 or0, View view, jr0 jr0) {
        return null;
    }

    public static Object a(or0 or0, View view, p41 p41, boolean flag) {
        return null;
    }
}
