// Stand-in for yads.jm0 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import java.util.List;

public class jm0 {
    public static int a(List list, List list2) {
        return 0;
    }
}
