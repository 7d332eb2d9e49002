// Stand-in for yads.bl (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class bl {
    public static Object a(int i) {
        return null;
    }

    public static Object b(int i) {
        return null;
    }
}
