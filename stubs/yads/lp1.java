// Stand-in for yads.lp1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import java.util.List;

public class lp1 {
    public static boolean a(List list) {
        return false;
    }

    public static boolean a(long l) {
        return false;
    }

    public static boolean b(List list) {
        return false;
    }
}
