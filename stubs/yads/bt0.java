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
}
