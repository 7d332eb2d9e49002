// Stand-in for com.inmobi.media.hb (InMobi SDK): only the members the glue classes call; they do nothing and return empty values.
package com.inmobi.media;

import java.util.Map;

public class hb {
    public static Object a(hb hb, String string, Map map) {
        return null;
    }
}
