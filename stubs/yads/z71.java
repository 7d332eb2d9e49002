// Stand-in for yads.z71 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

public class z71 {
    public static Object a(Object objectValue) {
        return null;
    }

    public static Object b(Object objectValue) {
        return null;
    }

    public static boolean a(long l) {
        return false;
    }

    public static boolean b(long l) {
        return false;
    }
}
