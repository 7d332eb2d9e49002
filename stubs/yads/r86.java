// Stand-in for yads.r86 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.content.Context;

public class r86 {
    public static void a(r86 r86, j86 j86, e4 e4, Context context, m35 m35) {
    }
}
