// Stand-in for yads.t10 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class t10 {
    public static Object a(m35 m35, String string, String string2) {
        return null;
    }
}
