// Stand-in for yads.d22 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.util.DisplayMetrics;

public class d22 {
    public static Object a(d22 d22, s22 s22, fs2 fs2, tc1 tc1, Object objectValue) {
        return null;
    }

    public static Object a(d22 d22, s22 s22, fs2 fs2, w12 w12, int i) {
        return null;
    }

    public static Object a(s22 s22, as2 as2, as2 as22, in5 in5, fs2 fs2, DisplayMetrics displayMetrics, g12 g12) {
        return null;
    }

    public static Object a(s22 s22, d22 d22, long l) {
        return null;
    }

    public static Object a(s22 s22, in5 in5, long l) {
        return null;
    }

    public static Object b(d22 d22, s22 s22, fs2 fs2, tc1 tc1, Object objectValue) {
        return null;
    }

    public static Object b(d22 d22, s22 s22, fs2 fs2, w12 w12, int i) {
        return null;
    }

    public static Object b(s22 s22, d22 d22, long l) {
        return null;
    }

    public static Object b(s22 s22, in5 in5, long l) {
        return null;
    }

    public static Object c(d22 d22, s22 s22, fs2 fs2, tc1 tc1, Object objectValue) {
        return null;
    }

    public static Object d(d22 d22, s22 s22, fs2 fs2, tc1 tc1, Object objectValue) {
        return null;
    }

    public static Object e(d22 d22, s22 s22, fs2 fs2, tc1 tc1, Object objectValue) {
        return null;
    }

    public static Object f(d22 d22, s22 s22, fs2 fs2, tc1 tc1, Object objectValue) {
        return null;
    }
}
