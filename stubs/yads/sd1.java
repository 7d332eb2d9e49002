// Stand-in for yads.sd1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class sd1 {
    public static boolean a(double d) {
        return false;
    }

    public static Object a(Object objectValue) {
        return null;
    }

    public static boolean a(long l) {
        return false;
    }

    public static boolean b(Long l) {
        return false;
    }
}
