// Stand-in for com.inmobi.media.mh (InMobi SDK, R8-renamed internal): only the members the glue classes call; they do nothing and return empty values.
package com.inmobi.media;

public class mh {
    public static Object a(nh nh) {
        return null;
    }
}
