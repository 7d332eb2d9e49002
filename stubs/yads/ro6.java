// Stand-in for yads.ro6 (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import com.yandex.mobile.ads.video.playback.model.VideoAd;

public class ro6 {
    public static Object a(ro6 ro6, VideoAd videoAd) {
        return null;
    }

    public static Object b(ro6 ro6, VideoAd videoAd) {
        return null;
    }

    public static Object c(ro6 ro6, VideoAd videoAd) {
        return null;
    }

    public static Object d(ro6 ro6, VideoAd videoAd) {
        return null;
    }

    public static Object e(ro6 ro6, VideoAd videoAd) {
        return null;
    }

    public static Object f(ro6 ro6, VideoAd videoAd) {
        return null;
    }

    public static Object g(ro6 ro6, VideoAd videoAd) {
        return null;
    }

    public static Object h(ro6 ro6, VideoAd videoAd) {
        return null;
    }

    public static Object i(ro6 ro6, VideoAd videoAd) {
        return null;
    }

    public static Object j(ro6 ro6, VideoAd videoAd) {
        return null;
    }
}
