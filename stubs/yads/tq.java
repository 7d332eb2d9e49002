// Stand-in for yads.tq (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.view.View;

public class tq {
    public static Object a(View view, double d) {
        return null;
    }
}
