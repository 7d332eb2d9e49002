// Stand-in for yads.xi2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class xi2 {
    public static boolean a(Long l) {
        return false;
    }

    public static boolean b(Long l) {
        return false;
    }

    public static boolean c(Long l) {
        return false;
    }
}
