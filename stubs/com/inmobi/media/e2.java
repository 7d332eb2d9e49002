// Stand-in for com.inmobi.media.e2 (InMobi SDK, R8-renamed internal): only the members the glue classes call; they do nothing and return empty values.
package com.inmobi.media;

public class e2 {
    public static void a(e2 e2, xi xi, int i) {
    }
}
