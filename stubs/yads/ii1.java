// Stand-in for yads.ii1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public class ii1 {
    public static Object a(ii1 ii1, yi1 yi1, zh1 zh1, fs2 fs2, Object objectValue) {
        return null;
    }

    public static Object a(yi1 yi1, Bitmap bitmap) {
        return null;
    }

    public static Object a(yi1 yi1, Drawable drawable) {
        return null;
    }

    public static Object a(yi1 yi1, ii1 ii1, tt tt, zh1 zh1, fs2 fs2, ao2 ao2, Object objectValue) {
        return null;
    }

    public static Object b(ii1 ii1, yi1 yi1, zh1 zh1, fs2 fs2, Object objectValue) {
        return null;
    }

    public static void a(ii1 ii1, yi1 yi1, tt tt, zh1 zh1, Object objectValue) {
    }

    public static void a(ii1 ii1, yi1 yi1, tt tt, zh1 zh1, ao2 ao2, Uri uri) {
    }

    public static void a(yi1 yi1, ii1 ii1, tt tt, zh1 zh1, fs2 fs2, hd3 hd3) {
    }
}
