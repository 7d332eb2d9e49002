// Stand-in for yads.d51 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class d51 {
    public static boolean a(Long l) {
        return false;
    }
}
