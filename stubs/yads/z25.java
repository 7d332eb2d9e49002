// Stand-in for yads.z25 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class z25 {
    public static ws2[] a() {
        return null;
    }
}
