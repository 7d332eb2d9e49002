// Stand-in for com.inmobi.media.d6 (InMobi SDK): only the members the glue classes call; they do nothing and return empty values.
package com.inmobi.media;

import java.util.Map;

public class d6 {
    public static Object a(d6 d6, String string, Map map) {
        return null;
    }
}
