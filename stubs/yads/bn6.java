// Stand-in for yads.bn6 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class bn6 {
    public static Object a(bn6 bn6) {
        return null;
    }

    public static Object b(bn6 bn6) {
        return null;
    }

    public static Object a(bn6 bn6, String string) {
        return null;
    }
}
