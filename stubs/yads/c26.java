// Stand-in for yads.c26 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class c26 {
    public static Object a(c26 c26, boolean flag) {
        return null;
    }

    public static Object a(c26 c26, u66 u66) {
        return null;
    }

    public static Object a(c26 c26, zd2 zd2) {
        return null;
    }

    public static void a(vq0 vq0, b26 b26) {
    }

    public static Object b(c26 c26, zd2 zd2) {
        return null;
    }
}
