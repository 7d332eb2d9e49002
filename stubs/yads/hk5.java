// Stand-in for yads.hk5 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class hk5 {
    public static void a(hk5 hk5, m4_2 m4_2) {
    }

    public static void b(hk5 hk5, m4_2 m4_2) {
    }
}
