// Stand-in for yads.gu2 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import com.yandex.mobile.ads.common.AdRequestError;

public class gu2 {
    public static Object a(gu2 gu2) {
        return null;
    }

    public static Object a(gu2 gu2, AdRequestError adRequestError) {
        return null;
    }
}
