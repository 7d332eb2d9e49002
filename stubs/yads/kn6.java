// Stand-in for yads.kn6 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class kn6 {
    public static Object a(kn6 kn6) {
        return null;
    }

    public static Object b(kn6 kn6) {
        return null;
    }

    public static Object c(kn6 kn6) {
        return null;
    }

    public static Object a(kn6 kn6, fm6 fm6) {
        return null;
    }

    public static Object a(kn6 kn6, tm6 tm6) {
        return null;
    }
}
