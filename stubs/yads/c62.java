// Stand-in for yads.c62 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.view.View;
import java.util.List;
import java.util.ArrayList;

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

    public static List a(ArrayList arrayList) {
        return null;
    }

    public static void a(c62 c62, m62 m62, fs2 fs2, u52 u52, tt tt, Object objectValue) {
    }

    public static void a(c62 c62, m62 m62, fs2 fs2, x52 x52, Object objectValue) {
    }

    public static void a(m62 m62, y52 y52, fs2 fs2, c62 c62, tt tt, w41 w41, n32 n32, ArrayList arrayList, boolean flag) {
    }

    public static Object a(m62 m62, c62 c62, y52 y52, boolean flag) {
        return null;
    }

    public static Object a(y52 y52, fs2 fs2, uu5 uu5, Object objectValue) {
        return null;
    }
}
