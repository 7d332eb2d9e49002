// Stand-in for yads.wy1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import kotlin.jvm.functions.Function2;

public class wy1 {
    public static Object a(ArrayList arrayList, int i, gz1 gz1, String string) {
        return null;
    }

    public static boolean a(Function2 function2, View view, MotionEvent motionEvent) {
        return false;
    }

    public static Object a(gz1 gz1, int i) {
        return null;
    }

    public static Object a(gz1 gz1, String string) {
        return null;
    }

    public static void a(gz1 gz1, ArrayList arrayList, uy1 uy1, tt tt, int i) {
    }
}
