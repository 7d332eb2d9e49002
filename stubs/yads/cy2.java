// Stand-in for yads.cy2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class cy2 {
    public static ws2[] a() {
        return null;
    }
}
