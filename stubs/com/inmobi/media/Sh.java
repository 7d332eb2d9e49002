// Stand-in for com.inmobi.media.Sh (InMobi SDK, R8-renamed internal): only the members the glue classes call; they do nothing and return empty values.
package com.inmobi.media;

import java.util.Set;

public class Sh {
    public static Object a(Set set, u4_2 u4_2) {
        return null;
    }
}
