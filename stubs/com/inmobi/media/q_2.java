// Stand-in for com.inmobi.media.q_2 (InMobi SDK, R8-renamed internal): only the members the glue classes call; they do nothing and return empty values.
package com.inmobi.media;

import android.content.Context;

public class q_2 {
    public static Object a(Context context) {
        return null;
    }

    public static void a(x9 x9, Context context, long l) {
    }
}
