// Stand-in for yads.dx1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import java.util.List;

public class dx1 {
    public static boolean a(List list) {
        return false;
    }

    public static boolean b(List list) {
        return false;
    }
}
