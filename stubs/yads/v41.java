// Stand-in for yads.v41 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.view.View;

public class v41 {
    public static void a(v41 v41, View view, vq0 vq0, p41 p41, fs2 fs2, ri2 ri2) {
    }
}
