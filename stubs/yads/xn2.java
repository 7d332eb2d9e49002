// Stand-in for yads.xn2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class xn2 {
    public static Object a(m35 m35, String string, String string2) {
        return null;
    }
}
