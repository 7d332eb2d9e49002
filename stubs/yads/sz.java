// Stand-in for yads.sz (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.view.View;

public class sz {
    public static Object b(View view) {
        return null;
    }
}
