// Stand-in for com.inmobi.media.l6 (InMobi SDK, R8-renamed internal): only the members the glue classes call; they do nothing and return empty values.
package com.inmobi.media;

public class l6 {
    public static Object a(int i) {
        return null;
    }
}
