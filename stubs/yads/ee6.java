// Stand-in for yads.ee6 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class ee6 {
    public static void a(ee6 ee6) {
    }

    public static void b(ee6 ee6) {
    }

    public static void c(ee6 ee6) {
    }

    public static void d(ee6 ee6) {
    }

    public static void e(ee6 ee6) {
    }
}
