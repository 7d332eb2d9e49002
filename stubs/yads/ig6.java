// Stand-in for yads.ig6 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class ig6 {
    public static Object a(ig6 ig6) {
        return null;
    }

    public static Object a(ig6 ig6, String string) {
        return null;
    }

    public static Object a(ig6 ig6, rh0 rh0) {
        return null;
    }

    public static Object a(mh0 mh0) {
        return null;
    }

    public static Object b(ig6 ig6, String string) {
        return null;
    }

    public static Object a(ig6 ig6, sh0 sh0, boolean flag) {
        return null;
    }
}
