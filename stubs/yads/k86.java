// Stand-in for yads.k86 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import java.util.List;

public class k86 {
    public static void a(k86 k86, v76 v76, List list) {
    }
}
