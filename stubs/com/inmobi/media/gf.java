// Stand-in for com.inmobi.media.gf (InMobi SDK, R8-renamed internal): only the members the glue classes call; they do nothing and return empty values.
package com.inmobi.media;

import java.util.Map;

public class gf {
    public static Object a(Map.Entry entry) {
        return null;
    }
}
