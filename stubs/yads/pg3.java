// Stand-in for yads.pg3 (Yandex Mobile Ads SDK, R8-renamed class): the click handler the glue classes call; no SDK runs here, so it does nothing.
package yads;

import android.view.View;

public class pg3 {
    public static void a(pg3 target, View view) {
    }
}
