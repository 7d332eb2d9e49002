// Stand-in for yads.x92 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class x92 {
    public static Object a(Object objectValue) {
        return null;
    }

    public static boolean a(long l) {
        return false;
    }

    public static Object b(Object objectValue) {
        return null;
    }

    public static boolean b(long l) {
        return false;
    }

    public static Object c(Object objectValue) {
        return null;
    }

    public static boolean c(long l) {
        return false;
    }

    public static Object d(Object objectValue) {
        return null;
    }

    public static Object e(Object objectValue) {
        return null;
    }

    public static boolean e(long l) {
        return false;
    }

    public static boolean f(Long l) {
        return false;
    }

    public static boolean d(long l) {
        return false;
    }
}
