// Stand-in for yads.zg1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import java.util.List;

/**
 * Imitates a library class whose object getters always return null and whose boolean checks always
 * return false, whatever argument they are given.
 */
public class zg1 {
    public static Object a(Object objectValue) {
        return null;
    }

    public static Object b(Object objectValue) {
        return null;
    }

    public static Object c(Object objectValue) {
        return null;
    }

    public static Object d(Object objectValue) {
        return null;
    }

    public static Object e(Object objectValue) {
        return null;
    }

    public static Object f(Object objectValue) {
        return null;
    }

    public static Object g(Object objectValue) {
        return null;
    }

    public static boolean a(double d) {
        return false;
    }

    public static boolean a(long l) {
        return false;
    }

    public static boolean b(long l) {
        return false;
    }

    public static boolean c(long l) {
        return false;
    }

    public static boolean d(long l) {
        return false;
    }

    public static boolean e(long l) {
        return false;
    }

    public static boolean f(long l) {
        return false;
    }

    public static boolean a(List list) {
        return false;
    }
}
