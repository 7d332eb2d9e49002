// Stand-in for yads.za2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class za2 {
    public static Object a(za2 za2) {
        return null;
    }

    public static Object b(za2 za2) {
        return null;
    }

    public static Object c(za2 za2) {
        return null;
    }
}
