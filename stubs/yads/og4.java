// Stand-in for yads.og4 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import java.util.ArrayList;

public class og4 {
    public static void a(og4 og4, ArrayList arrayList) {
    }

    public static void a(og4 og4, pg4 pg4) {
    }
}
