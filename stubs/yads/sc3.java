// Stand-in for yads.sc3 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import config.AdConfig2;

public class sc3 {
    public static Object a(AdConfig2 adConfig2) {
        return null;
    }

    public static Object a(sc3 sc3) {
        return null;
    }
}
