// Stand-in for yads.wq0 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class wq0 {
    public static Object a() {
        return null;
    }

    public static Object a(wq0 wq0) {
        return null;
    }

    public static Object b(wq0 wq0) {
        return null;
    }

    public static Object c(wq0 wq0) {
        return null;
    }

    public static Object d() {
        return null;
    }

    public static Object d(wq0 wq0) {
        return null;
    }

    public static Object e(wq0 wq0) {
        return null;
    }

    public static Object f(wq0 wq0) {
        return null;
    }

    public static Object g(wq0 wq0) {
        return null;
    }

    public static Object h(wq0 wq0) {
        return null;
    }
}
