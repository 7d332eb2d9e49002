// Stand-in for yads.x73 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class x73 {
    public static Object a(x73 x73) {
        return null;
    }

    public static Object b(x73 x73) {
        return null;
    }

    public static Object c(x73 x73) {
        return null;
    }
}
