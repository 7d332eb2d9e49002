// Stand-in for com.inmobi.media.z7 (InMobi SDK, R8-renamed internal): only the members the glue classes call; they do nothing and return empty values.
package com.inmobi.media;

public class z7 {
    public static Object a(xi xi) {
        return null;
    }
}
