// Stand-in for yads.bc0 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing.
package yads;

import android.view.View;

public class bc0 {
    public static void a(bc0 bc0, yb0 yb0, View view) {
    }
}
