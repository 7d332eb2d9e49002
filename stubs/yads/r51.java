// Stand-in for yads.r51 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class r51 {
    public static boolean a(Long l) {
        return false;
    }
}
