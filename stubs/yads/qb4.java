// Stand-in for yads.qb4 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class qb4 {
    public static void a(pb4 pb4, String string) {
    }

    public static void a(pb4 pb4, hi6 hi6) {
    }
}
