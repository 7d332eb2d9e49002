// Stand-in for yads.a92 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class a92 {
    public static boolean a(long l) {
        return false;
    }
}
