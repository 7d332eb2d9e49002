// Stand-in for yads.kn5 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class kn5 {
    public static Object a(kn5 kn5, boolean flag) {
        return null;
    }

    public static Object b(kn5 kn5, boolean flag) {
        return null;
    }
}
