// Stand-in for yads.jf (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class jf {
    public static Object a() {
        return null;
    }

    public static Object b() {
        return null;
    }
}
