// Stand-in for yads.yt1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import java.util.List;

public class yt1 {
    public static Object a(Object objectValue) {
        return null;
    }

    public static boolean a(List list) {
        return false;
    }
}
