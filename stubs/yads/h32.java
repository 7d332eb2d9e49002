// Stand-in for yads.h32 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import java.util.List;

public class h32 {
    public static boolean a(double d) {
        return false;
    }

    public static Object a(Object objectValue) {
        return null;
    }

    public static boolean a(List list) {
        return false;
    }

    public static boolean a(long l) {
        return false;
    }

    public static Object b(Object objectValue) {
        return null;
    }

    public static boolean b(List list) {
        return false;
    }

    public static boolean b(long l) {
        return false;
    }

    public static Object c(Object objectValue) {
        return null;
    }

    public static Object d(Object objectValue) {
        return null;
    }
}
