// Stand-in for yads.gu2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class gu2 {
    public static Object a(gu2 gu2) {
        return null;
    }
}
