// Stand-in for yads.wn (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class wn {
    public static void a(wn wn) {
    }

    public static void a(wn wn, j5 j5) {
    }

    public static void a(wn wn, m4_2 m4_2) {
    }

    public static void b(wn wn) {
    }

    public static void c(wn wn) {
    }

    public static void d(wn wn) {
    }
}
