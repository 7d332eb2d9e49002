// Stand-in for yads.ph1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.view.View;

public class ph1 {
    public static void a(ph1 ph1, View view, fs2 fs2, p41 p41, Object objectValue) {
    }

    public static void a(uh1 uh1, as2 as2, fs2 fs2, as2 as22, Object objectValue) {
    }
}
