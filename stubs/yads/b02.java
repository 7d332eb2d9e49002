// Stand-in for yads.b02 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class b02 {
    public static boolean a(double d) {
        return false;
    }

    public static boolean a(long l) {
        return false;
    }
}
