// Stand-in for yads.zq5 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import java.util.List;

public class zq5 {
    public static Object b(List list) {
        return null;
    }
}
