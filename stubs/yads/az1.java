// Stand-in for yads.az1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import java.util.List;

public class az1 {
    public static boolean a(double d) {
        return false;
    }

    public static boolean a(List list) {
        return false;
    }

    public static boolean a(long l) {
        return false;
    }

    public static boolean b(List list) {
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
}
