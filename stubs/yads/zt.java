// Stand-in for yads.zt (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.graphics.Bitmap;

public class zt {
    public static void a(zt zt, Bitmap bitmap) {
    }
}
