// Stand-in for yads.is4 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import java.util.List;

public class is4 {
    public static void a(is4 is4, cn1 cn1, List list) {
    }
}
