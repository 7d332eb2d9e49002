// Stand-in for yads.g82 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.text.Spanned;
import android.util.DisplayMetrics;
import android.widget.TextView;
import java.util.List;

/**
 * The overloads of a and b differ in parameter count and types, so the argument list alone picks
 * one. A bare null as the third argument of a(g82, zo1, ...) is ambiguous between the String and
 * bp1 forms and will not compile without a cast.
 */
public class g82 {
    public static Object a(TextView textView, Spanned spanned) {
        return null;
    }

    public static Object a(b82 b82, fs2 fs2, g82 g82, zo1 zo1, tt tt, Object objectValue) {
        return null;
    }

    public static Object a(g82 g82, zo1 zo1, boolean flag) {
        return null;
    }

    public static Object a(g82 g82, zo1 zo1, String string) {
        return null;
    }

    public static Object a(g82 g82, zo1 zo1, b82 b82, fs2 fs2, Object objectValue) {
        return null;
    }

    public static Object a(g82 g82, zo1 zo1, bp1 bp1) {
        return null;
    }

    public static Object a(g82 g82, zo1 zo1, tt tt, b82 b82, Object objectValue) {
        return null;
    }

    public static Object a(g82 g82, zo1 zo1, tt tt, b82 b82, String string) {
        return null;
    }

    public static Object a(g82 g82, zo1 zo1, tt tt, b82 b82, fs2 fs2, Object objectValue) {
        return null;
    }

    public static Object a(g82 g82, zo1 zo1, xz1 xz1, fs2 fs2, DisplayMetrics displayMetrics, b82 b82, Object objectValue) {
        return null;
    }

    public static Object b(g82 g82, zo1 zo1, boolean flag) {
        return null;
    }

    public static Object b(g82 g82, zo1 zo1, b82 b82, fs2 fs2, Object objectValue) {
        return null;
    }

    public static Object b(g82 g82, zo1 zo1, bp1 bp1) {
        return null;
    }

    public static Object b(g82 g82, zo1 zo1, tt tt, b82 b82, Object objectValue) {
        return null;
    }

    public static Object c(g82 g82, zo1 zo1, b82 b82, fs2 fs2, Object objectValue) {
        return null;
    }

    public static Object d(g82 g82, zo1 zo1, b82 b82, fs2 fs2, Object objectValue) {
        return null;
    }

    public static void a(g82 g82, zo1 zo1, dp1 dp1, fs2 fs2, vq0 vq0, Object objectValue) {
    }

    public static void a(g82 g82, zo1 zo1, gw1 gw1, DisplayMetrics displayMetrics, fs2 fs2, List list) {
    }
}
