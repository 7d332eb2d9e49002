// Stand-in for yads.x64 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.view.View;

public class x64 {
    public static void a(x64 x64, rh0 rh0, View view) {
    }

    public static void b(x64 x64, rh0 rh0, View view) {
    }
}
