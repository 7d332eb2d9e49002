// Stand-in for yads.te1 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import java.util.List;

public class te1 {
    public static boolean a(List list) {
        return false;
    }
}
