// Stand-in for com.inmobi.media.vk (InMobi SDK, R8-renamed internal): only the members the glue classes call; they do nothing and return empty values.
package com.inmobi.media;

public class vk {
    public static Object a(N2_2 n2_2) {
        return null;
    }
}
