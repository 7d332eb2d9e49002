// Stand-in for yads.ni5 (Yandex Mobile Ads SDK, R8-renamed class): the click handler the glue classes call; no SDK runs here, so it does nothing.
package yads;

import android.view.View;

public class ni5 {
    public static void a(ni5 target, View view) {
    }
}
