// Stand-in for yads.cp (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.content.Context;

public class cp {
    public static Object a(Context context, cp cp) {
        return null;
    }
}
