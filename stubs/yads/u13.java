// Stand-in for yads.u13 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class u13 {
    public static Object a(w13 w13) {
        return null;
    }

    public static Object a(u13 u13, xo2 xo2, xo2 xo22) {
        return null;
    }
}
