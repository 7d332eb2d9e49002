// Stand-in for yads.bt0 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.view.MotionEvent;
import android.view.View;
import app.dispatch2.ResultHolder;
import java.util.List;

public class bt0 {
    public static Object a(ResultHolder resultHolder, Object objectValue) {
        return null;
    }

    public static boolean a(List list, View view, MotionEvent motionEvent) {
        return false;
    }

    public static boolean a(as2 as2, tt tt, bt0 bt0, View view, List list, View view2) {
        return false;
    }

    public static Object b(ResultHolder resultHolder, Object objectValue) {
        return null;
    }

    public static Object c(ResultHolder resultHolder, Object objectValue) {
        return null;
    }

    public static Object d(ResultHolder resultHolder, Object objectValue) {
        return null;
    }

    public static void a(View view, as2 as2, tt tt, bt0 bt0, List list) {
    }

    public static Object a(View.OnClickListener onClickListener, View view) {
        return null;
    }

    public static void a(List list, fs2 fs2, String string, bt0 bt0, vq0 vq0, View view) {
    }

    public static void a(bt0 bt0, tt tt, View view, xr0 xr0, as2 as2, nr4 nr4) {
    }

    public static void a(bt0 bt0, tt tt, View view, xr0 xr0, as2 as2, nr4 nr4, View view2) {
    }

    public static void a(as2 as2, tt tt, View view) {
    }
}
