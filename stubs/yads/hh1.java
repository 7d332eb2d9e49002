// Stand-in for yads.hh1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public class hh1 {
    public static Object a(hh1 hh1, nh1 nh1, vq0 vq0, fs2 fs2, eh1 eh1, ao2 ao2, Uri uri) {
        return null;
    }

    public static Object a(nh1 nh1, Drawable drawable) {
        return null;
    }

    public static Object a(nh1 nh1, hd3 hd3) {
        return null;
    }

    public static Object a(nh1 nh1, vi1 vi1) {
        return null;
    }

    public static void a(hh1 hh1, nh1 nh1, fs2 fs2, as2 as2, as2 as22, Object objectValue) {
    }
}
