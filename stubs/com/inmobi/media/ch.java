// Stand-in for com.inmobi.media.ch (InMobi SDK, R8-renamed internal): only the members the glue classes call; they do nothing and return empty values.
package com.inmobi.media;

public class ch {
    public static Object a(String string) {
        return null;
    }

    public static Object b(String string) {
        return null;
    }
}
