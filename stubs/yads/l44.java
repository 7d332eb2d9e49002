// Stand-in for yads.l44 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class l44 {
    public static Object a(l44 l44) {
        return null;
    }

    public static Object b(l44 l44) {
        return null;
    }
}
