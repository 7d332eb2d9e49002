// Stand-in for yads.ku4 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import java.util.Set;

public class ku4 {
    public static Object a(Set set, r5 r5) {
        return null;
    }
}
