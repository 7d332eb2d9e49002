// Stand-in for com.inmobi.media.F1 (InMobi SDK, R8-renamed internal): only the members the glue classes call; they do nothing and return empty values.
package com.inmobi.media;

import com.google.android.gms.appset.AppSetIdInfo;

public class F1 {
    public static Object a(AppSetIdInfo appSetIdInfo) {
        return null;
    }
}
