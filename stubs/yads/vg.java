// Stand-in for yads.vg (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.content.Context;

public class vg {
    public static Object a(lm6 lm6, Context context, vg vg, String string) {
        return null;
    }
}
