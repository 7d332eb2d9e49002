// Stand-in for yads.np4 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class np4 {
    public static ws2[] a() {
        return null;
    }
}
