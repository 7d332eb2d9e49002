// Stand-in for yads.wa4 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class wa4 {
    public static Object a(c06 c06) {
        return null;
    }

    public static ws2[] d() {
        return null;
    }
}
