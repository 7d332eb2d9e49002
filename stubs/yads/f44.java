// Stand-in for yads.f44 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.content.Context;

public class f44 {
    public static Object a(Context context, d9 d9, bf5 bf5, ag4 ag4, dp dp, m24 m24, q74 q74) {
        return null;
    }
}
