// Stand-in for yads.c62 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.view.View;
import java.util.List;

public class c62 {
    public static View a(c62 c62) {
        return null;
    }

    public static Object a(m62 m62, boolean flag) {
        return null;
    }

    public static Object a(m62 m62, int i) {
        return null;
    }

    public static Object a(m62 m62, Object objectValue) {
        return null;
    }

    public static Object a(m62 m62, y52 y52, fs2 fs2, Object objectValue) {
        return null;
    }

    public static List b(List list) {
        return null;
    }

    public static Object b(m62 m62, boolean flag) {
        return null;
    }

    public static Object b(m62 m62, y52 y52, fs2 fs2, Object objectValue) {
        return null;
    }
}
