// Stand-in for yads.n01 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import java.util.ArrayList;

public class n01 {
    public static void a(n01 n01, vq0 vq0, ArrayList arrayList, Object objectValue, u66 u66) {
    }
}
