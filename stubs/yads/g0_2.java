// Stand-in for yads.g0_2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class g0_2 {
    public static ws2[] a() {
        return null;
    }
}
