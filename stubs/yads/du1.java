// Stand-in for yads.du1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class du1 {
    public static Object a(Object objectValue) {
        return null;
    }

    public static Object a(br0 br0) {
        return null;
    }

    public static Object a(cn1 cn1) {
        return null;
    }

    public static Object a(t52 t52) {
        return null;
    }

    public static Object a(y22 y22) {
        return null;
    }

    public static Object b(cn1 cn1) {
        return null;
    }
}
