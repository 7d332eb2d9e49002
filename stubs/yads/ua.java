// Stand-in for yads.ua (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing.
package yads;

import android.view.View;

public class ua {
    public static void a(ua ua, kh0 kh0, View view) {
    }
}
