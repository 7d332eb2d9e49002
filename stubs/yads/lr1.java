// Stand-in for yads.lr1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class lr1 {
    public static boolean a(double d) {
        return false;
    }

    public static Object a(Object objectValue) {
        return null;
    }

    public static boolean b(Double d) {
        return false;
    }

    public static boolean c(Double d) {
        return false;
    }

    public static boolean d(Double d) {
        return false;
    }
}
