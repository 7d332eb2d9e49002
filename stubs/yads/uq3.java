// Stand-in for yads.uq3 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class uq3 {
    public static boolean a(Object objectValue) {
        return false;
    }

    public static Object b(Object objectValue) {
        return null;
    }
}
