// Stand-in for yads.zg1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class zg1 {
    public static Object a(Object objectValue) {
        return null;
    }

    public static Object b(Object objectValue) {
        return null;
    }

    public static Object c(Object objectValue) {
        return null;
    }

    public static Object d(Object objectValue) {
        return null;
    }

    public static Object e(Object objectValue) {
        return null;
    }

    public static Object f(Object objectValue) {
        return null;
    }

    public static Object g(Object objectValue) {
        return null;
    }
}
