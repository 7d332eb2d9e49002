// Stand-in for yads.jg3 (Yandex Mobile Ads SDK, R8-renamed class): the click handler the glue classes call; no SDK runs here, so it does nothing.
package yads;

import android.view.View;

public class jg3 {
    public static void a(jg3 target, View view) {
    }
}
