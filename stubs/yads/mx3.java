// Stand-in for yads.mx3 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class mx3 {
    public static ws2[] a() {
        return null;
    }
}
