// Stand-in for yads.xb2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.view.View;

public class xb2 {
    public static Object a(View view, int i, int i2) {
        return null;
    }
}
