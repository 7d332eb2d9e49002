// Stand-in for yads.n32 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class n32 {
    public static Object a(n32 n32) {
        return null;
    }

    public static Object b(n32 n32) {
        return null;
    }
}
