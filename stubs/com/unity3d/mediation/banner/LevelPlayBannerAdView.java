// Stand-in for com.unity3d.mediation.banner.LevelPlayBannerAdView (Unity LevelPlay SDK): the view a LevelPlay banner shows in; its one network is ironSource's Pangle adapter, whose load failure (no fill from the Pangle SDK) the view reports as its own, so it shows nothing.
package com.unity3d.mediation.banner;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.adapters.pangle.banner.PangleBannerAdapter;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdSize;

public class LevelPlayBannerAdView extends FrameLayout {
    private final String adUnitId;
    private final PangleBannerAdapter network = new PangleBannerAdapter();
    private LevelPlayAdSize adSize = LevelPlayAdSize.BANNER;
    private LevelPlayBannerAdViewListener listener;

    public LevelPlayBannerAdView(Context context, String adUnitId) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setAdSize(LevelPlayAdSize adSize) {
        this.adSize = adSize;
    }

    public void setBannerListener(LevelPlayBannerAdViewListener listener) {
        this.listener = listener;
    }

    /** Loads the unit through ironSource's Pangle adapter; its failure is the view's. */
    public void loadAd() {
        network.loadAd(getContext(), adUnitId, new ISBannerSize(adSize.getWidth(), adSize.getHeight()), new BannerAdListener() {
            // The Pangle SDK's stand-in answers every load with an error: no banner loads, opens or is clicked.
            @Override public void onAdLoadSuccess(View adView, FrameLayout.LayoutParams layoutParams) {
            }

            @Override public void onAdOpened() {
            }

            @Override public void onAdClicked() {
            }

            @Override public void onAdLoadFailed(AdapterErrorType type, int code, String message) {
                LevelPlayBannerAdViewListener target = listener;
                if (target != null) {
                    target.onAdLoadFailed(new LevelPlayAdError(
                            type == AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL ? LevelPlayAdError.ERROR_CODE_NO_FILL : code, message));
                }
            }
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
