// Stand-in for com.vungle.ads.internal.load.c (Vungle (Liftoff) SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.model.b_2;

public class c {
    public static void a(g g, b_2 b_2) {
    }

    public static void a(com.vungle.ads.internal.downloader.k receiver, g downloader, c request, com.vungle.ads.internal.downloader.b_2 callback) {
    }

    public static void a(java.io.File cacheDir, c request, com.vungle.ads.internal.downloader.k formatter, g adData) {
    }
}
