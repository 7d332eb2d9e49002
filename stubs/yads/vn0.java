// Stand-in for yads.vn0 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.view.View;

public class vn0 {
    public static void a(vn0 vn0, View view) {
    }

    public static void b(vn0 vn0, View view) {
    }
}
