// Stand-in for com.inmobi.media.go (InMobi SDK, R8-renamed internal): only the members the glue classes call; they do nothing and return empty values.
package com.inmobi.media;

import android.view.View;

public class go {
    public static Object a(View view, Fi fi) {
        return null;
    }

    public static Object b(View view, Fi fi) {
        return null;
    }
}
