// Stand-in for yads.f31 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class f31 {
    public static boolean a(Double d) {
        return false;
    }
}
