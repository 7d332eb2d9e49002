// Stand-in for yads.bj2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.view.View;

public class bj2 {
    public static Object a(bj2 bj2, tt tt, View view, br0 br0) {
        return null;
    }

    public static Object a(bj2 bj2, vq0 vq0, fs2 fs2, View view, br0 br0, r02 r02) {
        return null;
    }

    public static Object b(bj2 bj2, tt tt, View view, br0 br0) {
        return null;
    }

    public static Object b(bj2 bj2, vq0 vq0, fs2 fs2, View view, br0 br0, r02 r02) {
        return null;
    }

    public static void b(bj2 bj2) {
    }
}
