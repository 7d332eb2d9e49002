// Stand-in for yads.or5 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import f4.a_2;

public class or5 {
    public static Object a(a_2 a_2) {
        return null;
    }
}
