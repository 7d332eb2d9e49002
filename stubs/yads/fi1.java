// Stand-in for yads.fi1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class fi1 {
    public static boolean a(double d) {
        return false;
    }

    public static Object a(Object objectValue) {
        return null;
    }

    public static Object b(Object objectValue) {
        return null;
    }

    public static Object c(Object objectValue) {
        return null;
    }
}
