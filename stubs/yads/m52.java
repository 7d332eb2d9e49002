// Stand-in for yads.m52 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class m52 {
    public static Object a(m52 m52, s52 s52, k52 k52, fs2 fs2, Object objectValue) {
        return null;
    }

    public static Object b(m52 m52, s52 s52, k52 k52, fs2 fs2, Object objectValue) {
        return null;
    }
}
