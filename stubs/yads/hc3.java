// Stand-in for yads.hc3 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import config.AdConfig2;
import j4.q0_2;
import android.graphics.Bitmap;
import kotlin.jvm.internal.Ref;

public class hc3 {
    public static Object a() {
        return null;
    }

    public static Object a(AdConfig2 adConfig2) {
        return null;
    }

    public static Object a(q0_2 q0_2) {
        return null;
    }

    public static Object b() {
        return null;
    }

    public static Object a(Ref.BooleanRef booleanRef, xc3 xc3) {
        return null;
    }

    public static void a(dc3 dc3, hc3 hc3, Bitmap bitmap) {
    }
}
