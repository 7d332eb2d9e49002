// Stand-in for yads.iz0 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class iz0 {
    public static void a(iz0 iz0, Object objectValue, vq0 vq0, String string, u66 u66) {
    }
}
