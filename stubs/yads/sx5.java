// Stand-in for yads.sx5 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class sx5 {
    public static Object a(sx5 sx5, long l) {
        return null;
    }

    public static Object b(sx5 sx5, long l) {
        return null;
    }
}
