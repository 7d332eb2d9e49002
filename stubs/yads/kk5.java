// Stand-in for yads.kk5 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.view.View;

public class kk5 {
    public static void a(kk5 kk5, View view) {
    }

    public static Object a(kk5 kk5, vq0 vq0, fs2 fs2, View view, br0 br0, r02 r02, boolean flag) {
        return null;
    }
}
