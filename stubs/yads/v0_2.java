// Stand-in for yads.v0_2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing.
package yads;

import android.view.View;

public class v0_2 {
    public static void a(v0_2 v0, nh0 nh0, View view) {
    }
}
