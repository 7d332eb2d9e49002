// Stand-in for yads.co6 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import com.yandex.mobile.ads.common.AdRequestError;

public class co6 {
    public static Object a(co6 co6, AdRequestError adRequestError) {
        return null;
    }

    public static Object a(co6 co6, ao6 ao6) {
        return null;
    }
}
