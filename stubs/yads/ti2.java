// Stand-in for yads.ti2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.view.View;

public class ti2 {
    public static void a(r02[] r02s, ti2 ti2, vq0 vq0, fs2 fs2, View view) {
    }
}
