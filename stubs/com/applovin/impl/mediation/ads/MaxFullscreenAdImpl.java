// Stand-in for com.applovin.impl.mediation.ads.MaxFullscreenAdImpl (AppLovin MAX, with the R8-renamed activity provider a_2): a full-screen ad of an ad unit; there is no ad server, so a load fails with no fill (204) on the main looper, and a show reports that nothing is ready.
package com.applovin.impl.mediation.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.sdk.l_2;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

import java.util.HashMap;
import java.util.Map;

public class MaxFullscreenAdImpl {
    /** Gives the activity the ad is shown over. */
    public interface a_2 {
        Activity getActivity();
    }

    private final String adUnitId;
    private final MaxAdFormat adFormat;
    private final a_2 activityProvider;
    private final Map<String, String> extraParameters = new HashMap<>();
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean destroyed;

    public MaxFullscreenAdImpl(String adUnitId, MaxAdFormat adFormat, a_2 activityProvider, String label,
                               l_2 sdk, Context context) {
        this.adUnitId = adUnitId;
        this.adFormat = adFormat;
        this.activityProvider = activityProvider;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void loadAd() {
        // Never asks a server: it always answers no fill (204) on the main looper, and says
        // nothing once destroyed or with no listener; the SDK's loadAd requests an ad from MAX.
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxAdListener current = listener;
            if (current != null && !destroyed) {
                current.onAdLoadFailed(adUnitId, new MaxErrorImpl(204,
                        "MAX returned no eligible ads from any mediated networks for this app/device"));
            }
        });
    }

    /** Nothing was loaded, so nothing is shown. */
    public void showAd(String placement, String customData, Activity activity) {
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        revenueListener = null;
    }

    public static void r(MaxFullscreenAdImpl ad, android.app.Activity activity, android.content.Context context, com.applovin.impl.i extras) {
    }

    public static void m(MaxFullscreenAdImpl ad, String first, String second, android.app.Activity activity) {
    }
}
