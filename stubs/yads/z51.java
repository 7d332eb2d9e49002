// Stand-in for yads.z51 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class z51 {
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
