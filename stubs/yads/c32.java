// Stand-in for yads.c32 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import java.util.List;

public class c32 {
    public static void a(c32 c32, k32 k32, tt tt, fs2 fs2, List list) {
    }

    public static void a(c32 c32, vq0 vq0, fs2 fs2, List list, k32 k32) {
    }
}
