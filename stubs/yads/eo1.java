// Stand-in for yads.eo1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class eo1 {
    public static Object a(eo1 eo1) {
        return null;
    }
}
