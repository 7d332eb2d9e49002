// Stand-in for yads.jh0 (Yandex Mobile Ads SDK, R8-renamed class): the click handler of an an3 the glue classes call; no SDK runs here, so it does nothing.
package yads;

import android.view.View;

public class jh0 {
    public static void a(an3 target, View view) {
    }
}
