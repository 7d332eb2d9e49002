// Stand-in for yads.p42 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class p42 {
    public static boolean a(double d) {
        return false;
    }

    public static Object a(Object objectValue) {
        return null;
    }
}
