// Stand-in for yads.r22 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class r22 {
    public static Object a(Object objectValue) {
        return null;
    }

    public static boolean a(long l) {
        return false;
    }

    public static Object b(Object objectValue) {
        return null;
    }

    public static boolean b(long l) {
        return false;
    }
}
