// Stand-in for yads.ag6 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.view.View;
import android.widget.ImageView;

public class ag6 {
    public static Object a(ImageView imageView, View view) {
        return null;
    }
}
