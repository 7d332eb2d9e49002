// Stand-in for yads.mb2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class mb2 {
    public static boolean a(Long l) {
        return false;
    }

    public static boolean b(Long l) {
        return false;
    }
}
