// Stand-in for com.inmobi.media.d (InMobi SDK, R8-renamed internal): only the members the glue classes call; they do nothing and return empty values.
package com.inmobi.media;

import kotlin.jvm.functions.Function0;

public class d {
    public static Object b(Function0 function0) {
        return null;
    }
}
