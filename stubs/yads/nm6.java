// Stand-in for yads.nm6 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class nm6 {
    public static Object a(nm6 nm6) {
        return null;
    }

    public static Object b(nm6 nm6) {
        return null;
    }

    public static Object c(nm6 nm6) {
        return null;
    }

    public static Object a(nm6 nm6, fm6 fm6) {
        return null;
    }

    public static Object a(nm6 nm6, tm6 tm6) {
        return null;
    }
}
