// Stand-in for yads.s25 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class s25 {
    public static void a(s25 s25) {
    }

    public static void a(s25 s25, j5 j5) {
    }

    public static void a(s25 s25, s95 s95) {
    }

    public static void a(y6 y6, s25 s25) {
    }

    public static void b(s25 s25) {
    }

    public static void c(s25 s25) {
    }
}
