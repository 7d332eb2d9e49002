// Stand-in for yads.l51 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class l51 {
    public static Object a(l51 l51) {
        return null;
    }

    public static Object b(l51 l51) {
        return null;
    }

    public static Object a(l51 l51, f51 f51, fs2 fs2, Object objectValue) {
        return null;
    }
}
