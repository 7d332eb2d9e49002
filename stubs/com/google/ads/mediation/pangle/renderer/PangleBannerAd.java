// Stand-in for com.google.ads.mediation.pangle.renderer.PangleBannerAd (AdMob's Pangle mediation adapter): a loaded banner in its wrapper view (g), AdMob's load callback (b) and the callback its events go to (f, null until AdMob takes the ad).
package com.google.ads.mediation.pangle.renderer;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;

public class PangleBannerAd implements MediationBannerAd, PAGBannerAdInteractionListener {
    public MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> b;

    @Nullable
    public MediationBannerAdCallback f;

    public FrameLayout g;

    @Override
    public View getView() {
        return g;
    }

    @Override
    public void onAdShowed() {
        if (f != null) {
            f.reportAdImpression();
        }
    }

    @Override
    public void onAdClicked() {
        if (f != null) {
            f.reportAdClicked();
        }
    }

    @Override
    public void onAdDismissed() {
    }
}
