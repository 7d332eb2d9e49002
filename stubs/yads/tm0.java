// Stand-in for yads.tm0 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import java.util.List;

public class tm0 {
    public static int a(List list, List list2) {
        return 0;
    }

    public static int a(tm0 tm0, tm0 tm02) {
        return 0;
    }

    public static int b(tm0 tm0, tm0 tm02) {
        return 0;
    }
}
