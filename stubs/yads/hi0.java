// Stand-in for yads.hi0 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.graphics.Bitmap;

public class hi0 {
    public static Object a(hi0 hi0, Bitmap bitmap) {
        return null;
    }
}
