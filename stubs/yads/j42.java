// Stand-in for yads.j42 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class j42 {
    public static boolean a(Long l) {
        return false;
    }
}
