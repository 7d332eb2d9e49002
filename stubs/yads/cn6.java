// Stand-in for yads.cn6 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class cn6 {
    public static Object a(String string, cn6 cn6) {
        return null;
    }

    public static Object a(cn6 cn6, vm6 vm6) {
        return null;
    }
}
