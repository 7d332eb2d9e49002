// Stand-in for yads.ee2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import java.util.List;

public class ee2 {
    public static Object a(Object objectValue) {
        return null;
    }

    public static boolean a(List list) {
        return false;
    }
}
