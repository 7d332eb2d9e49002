// Stand-in for com.google.ads.mediation.pangle.renderer.PangleAppOpenAd (AdMob's Pangle mediation adapter): a loaded app-open ad, AdMob's load callback (b), the callback its events go to (f, null until AdMob takes the ad) and the Pangle ad (g).
package com.google.ads.mediation.pangle.renderer;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;

public class PangleAppOpenAd implements MediationAppOpenAd {
    public MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> b;

    @Nullable
    public MediationAppOpenAdCallback f;

    @Nullable
    public PAGAppOpenAd g;

    @Override
    public void showAd(Context context) {
        // The adapter also hooks the ad's events to f here; this stub sets no listener, so f hears
        // nothing.
        if (g != null && context instanceof Activity) {
            g.show((Activity) context);
        }
    }
}
