// Stand-in for yads.eg (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.content.Context;

public class eg {
    public static Object a(lg lg, Context context) {
        return null;
    }
}
