// Stand-in for yads.q25 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class q25 {
    public static void a(q25 q25) {
    }

    public static void a(q25 q25, j5 j5) {
    }

    public static void a(y6 y6, q25 q25) {
    }

    public static void b(q25 q25) {
    }

    public static void c(q25 q25) {
    }
}
