// Stand-in for yads.om6 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import com.yandex.mobile.ads.common.AdRequestError;

public class om6 {
    public static Object a(om6 om6, AdRequestError adRequestError) {
        return null;
    }

    public static Object a(om6 om6, mm6 mm6) {
        return null;
    }
}
