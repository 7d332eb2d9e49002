// Stand-in for yads.bo1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class bo1 {
    public static Object a() {
        return null;
    }

    public static Object a(bo1 bo1) {
        return null;
    }

    public static Object b(bo1 bo1) {
        return null;
    }

    public static Object c(bo1 bo1) {
        return null;
    }

    public static Object d(bo1 bo1) {
        return null;
    }

    public static Object e(bo1 bo1) {
        return null;
    }

    public static Object f(bo1 bo1) {
        return null;
    }

    public static Object g(bo1 bo1) {
        return null;
    }

    public static void h(bo1 bo1) {
    }

    public static Object i(bo1 bo1) {
        return null;
    }
}
