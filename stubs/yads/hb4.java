// Stand-in for yads.hb4 (Yandex Mobile Ads SDK, R8-renamed class): the callback interface the glue classes implement or call, with only those methods.
package yads;

import android.graphics.drawable.Drawable;

public interface hb4 {
    void a(Drawable drawable);
}
