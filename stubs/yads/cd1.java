// Stand-in for yads.cd1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class cd1 {
    public static boolean a(long l) {
        return false;
    }

    public static boolean b(Long l) {
        return false;
    }

    public static boolean c(Long l) {
        return false;
    }

    public static boolean d(Long l) {
        return false;
    }

    public static boolean e(Long l) {
        return false;
    }

    public static boolean f(Long l) {
        return false;
    }
}
