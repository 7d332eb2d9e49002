// Stand-in for yads.wy0 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class wy0 {
    public static Object a(vq0 vq0, Object objectValue, String string, u66 u66) {
        return null;
    }
}
