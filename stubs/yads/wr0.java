// Stand-in for yads.wr0 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class wr0 {
    public static Object a(String string) {
        return null;
    }
}
