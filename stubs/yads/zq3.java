// Stand-in for yads.zq3 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import z4.i;

public class zq3 {
    public static Object a(i i) {
        return null;
    }
}
