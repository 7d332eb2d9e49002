// Stand-in for yads.e41 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.graphics.drawable.Drawable;
import android.view.View;
import java.util.List;

public class e41 {
    public static Object a(e41 e41, View view, tt tt, Drawable drawable, List list, List list2, Object objectValue) {
        return null;
    }

    public static void a(e41 e41, View view, tt tt, Drawable drawable, List list, Object objectValue) {
    }
}
