// Stand-in for yads.yq5 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import java.util.List;

public class yq5 {
    public static Object a(List list) {
        return null;
    }

    public static Object a(k45 k45) {
        return null;
    }
}
