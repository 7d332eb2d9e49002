// Stand-in for com.inmobi.ads.InMobiBanner (InMobi SDK): the banner view of a placement; it shows no ad.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.Map;

public class InMobiBanner extends RelativeLayout {
    public InMobiBanner(Context context, long placementId) {
        super(context);
    }

    public static Object e() {
        return null;
    }

    private BannerAdEventListener listener;

    /**
     * Extras are dropped in this stub, while the InMobi SDK sends them with the ad request; the
     * auto-refresh and animation settings below are likewise ignored here.
     */
    public void setExtras(Map<String, String> extras) {
    }

    public void setEnableAutoRefresh(boolean enabled) {
    }

    public void setAnimationType(AnimationType type) {
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /** With no InMobi server the load answers no fill on the main looper. */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            BannerAdEventListener target = listener;
            if (target != null) {
                target.onAdLoadFailed(this, new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL));
            }
        });
    }

    public void load(byte[] response) {
        load();
    }

    public PreloadManager getPreloadManager() {
        return new PreloadManager() {
            @Override
            public void preload() {
                new Handler(Looper.getMainLooper()).post(() -> {
                    BannerAdEventListener target = listener;
                    if (target != null) {
                        target.onAdFetchFailed(InMobiBanner.this, new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL));
                    }
                });
            }

            @Override
            public void load() {
                InMobiBanner.this.load();
            }
        };
    }

    public enum AnimationType {
        ANIMATION_OFF,
        ROTATE_HORIZONTAL_AXIS,
        ANIMATION_ALPHA,
        ROTATE_VERTICAL_AXIS
    }
}
