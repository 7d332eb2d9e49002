// Stand-in for com.inmobi.media.G9 (InMobi SDK, R8-renamed internal): only the members the glue classes call; they do nothing and return empty values.
package com.inmobi.media;

public class G9 {
    public static Object b() {
        return null;
    }
}
