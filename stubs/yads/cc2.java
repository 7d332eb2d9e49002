// Stand-in for yads.cc2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class cc2 {
    public static boolean a(long l) {
        return false;
    }
}
