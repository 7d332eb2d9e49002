// Stand-in for com.yandex.mobile.ads.interstitial.InterstitialAdLoader (Yandex Mobile Ads SDK): loads ads of a unit; every load answers no fill (code 4) on the main looper.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

public class InterstitialAdLoader {
    public InterstitialAdLoader(Context context) {
    }

    /**
     * Unlike the real loader, it never requests an ad and always posts no fill.
     */
    public void loadAd(AdRequest request, InterstitialAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onAdFailedToLoad(new AdRequestError(AdRequestError.NO_FILL, "Ad request completed successfully, but there are no ads available.")));
    }
}
