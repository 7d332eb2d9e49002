// Stand-in for yads.wa (Yandex Mobile Ads SDK, R8-renamed class): the click handler the glue classes call; no SDK runs here, so it does nothing.
package yads;

import android.view.View;

public class wa {
    public static void a(wa target, View view) {
    }
}
