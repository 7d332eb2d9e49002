// Stand-in for yads.ts3 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.content.Context;

public class ts3 {
    public static Object a(Context context) {
        return null;
    }
}
