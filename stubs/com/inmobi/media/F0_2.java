// Stand-in for com.inmobi.media.F0_2 (InMobi SDK, R8-renamed internal): only the members the glue classes call; they do nothing and return empty values.
package com.inmobi.media;

public class F0_2 {
    public static Object a() {
        return null;
    }

    public static Object b() {
        return null;
    }
}
