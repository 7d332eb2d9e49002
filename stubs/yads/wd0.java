// Stand-in for yads.wd0 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class wd0 {
    public static Object a() {
        return null;
    }

    public static Object b() {
        return null;
    }
}
