// Stand-in for yads.l13 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import java.util.Map;

public class l13 {
    public static Object a(Map.Entry entry) {
        return null;
    }
}
