// Stand-in for yads.ln6 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import com.yandex.mobile.ads.common.AdRequestError;

public class ln6 {
    public static Object a(ln6 ln6, AdRequestError adRequestError) {
        return null;
    }

    public static Object a(ln6 ln6, jn6 jn6) {
        return null;
    }
}
