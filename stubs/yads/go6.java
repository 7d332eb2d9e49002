// Stand-in for yads.go6 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.nativeads.j;

public class go6 {
    public static Object a(go6 go6, AdRequestError adRequestError) {
        return null;
    }

    public static Object a(go6 go6, j j) {
        return null;
    }
}
