// Stand-in for yads.a2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.view.View;

public class a2 {
    public static void a(a2 a2, View view) {
    }

    public static void b(a2 a2, View view) {
    }
}
