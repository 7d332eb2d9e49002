// Stand-in for com.unity3d.mediation.banner.LevelPlayBannerAdView (Unity LevelPlay SDK): the view a LevelPlay banner shows in; with no LevelPlay server a load answers no fill on the main looper, so it shows nothing.
package com.unity3d.mediation.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdSize;

public class LevelPlayBannerAdView extends FrameLayout {
    private final String adUnitId;
    private LevelPlayBannerAdViewListener listener;

    public LevelPlayBannerAdView(Context context, String adUnitId) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setAdSize(LevelPlayAdSize adSize) {
    }

    public void setBannerListener(LevelPlayBannerAdViewListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            LevelPlayBannerAdViewListener target = listener;
            if (target != null) {
                target.onAdLoadFailed(new LevelPlayAdError(LevelPlayAdError.ERROR_CODE_NO_FILL, "No ads to show for " + adUnitId));
            }
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
