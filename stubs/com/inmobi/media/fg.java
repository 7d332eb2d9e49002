// Stand-in for com.inmobi.media.fg (InMobi SDK, R8-renamed internal): only the members the glue classes call; they do nothing and return empty values.
package com.inmobi.media;

import java.lang.ref.WeakReference;

public class fg {
    public static Object a(WeakReference weakReference) {
        return null;
    }
}
