// Stand-in for yads.xm6 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class xm6 {
    public static Object a(xm6 xm6) {
        return null;
    }

    public static Object b(xm6 xm6) {
        return null;
    }

    public static Object c(xm6 xm6) {
        return null;
    }
}
