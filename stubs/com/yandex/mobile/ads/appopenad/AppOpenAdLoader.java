// Stand-in for com.yandex.mobile.ads.appopenad.AppOpenAdLoader (Yandex Mobile Ads SDK): loads ads of a unit; every load answers no fill (code 4) on the main looper.
package com.yandex.mobile.ads.appopenad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

public class AppOpenAdLoader {
    public AppOpenAdLoader(Context context) {
    }

    /**
     * Unlike the real loader, it never requests an ad and always posts no fill.
     */
    public void loadAd(AdRequest request, AppOpenAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onAdFailedToLoad(new AdRequestError(AdRequestError.NO_FILL, "Ad request completed successfully, but there are no ads available.")));
    }
}
