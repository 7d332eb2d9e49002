// Stand-in for yads.a71 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class a71 {
    public static boolean a(Long value) {
        return false;
    }
}
