// Stand-in for yads.wr1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class wr1 {
    public static Object a(wr1 wr1) {
        return null;
    }

    public static Object b(wr1 wr1) {
        return null;
    }

    public static Object c(wr1 wr1) {
        return null;
    }
}
