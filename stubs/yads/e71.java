// Stand-in for yads.e71 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class e71 {
    public static Object a(e71 e71, int i, ri2 ri2) {
        return null;
    }
}
