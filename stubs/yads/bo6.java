// Stand-in for yads.bo6 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class bo6 {
    public static Object a(bo6 bo6) {
        return null;
    }

    public static Object b(bo6 bo6) {
        return null;
    }

    public static Object c(bo6 bo6) {
        return null;
    }

    public static Object a(bo6 bo6, fm6 fm6) {
        return null;
    }

    public static Object a(bo6 bo6, tm6 tm6) {
        return null;
    }

    public static Object a(bo6 bo6, zn6 zn6) {
        return null;
    }
}
