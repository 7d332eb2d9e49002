// Stand-in for yads.yj1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class yj1 {
    public static Object a(String string) {
        return null;
    }
}
