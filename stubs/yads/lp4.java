// Stand-in for yads.lp4 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class lp4 {
    public static boolean a(Long l) {
        return false;
    }
}
