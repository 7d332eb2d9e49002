// Stand-in for yads.el0 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import java.util.Map;

public class el0 {
    public static boolean a(String string) {
        return false;
    }

    public static boolean a(Map.Entry entry) {
        return false;
    }
}
