// Stand-in for yads.l12 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class l12 {
    public static Object a(Object objectValue) {
        return null;
    }

    public static boolean a(long l) {
        return false;
    }
}
