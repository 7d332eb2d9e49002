// Stand-in for com.inmobi.ads.InMobiInterstitial (InMobi SDK): an interstitial of a placement; with no InMobi server a load or preload answers no fill on the main looper and nothing is ready.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Map;

public class InMobiInterstitial {
    private final InterstitialAdEventListener listener;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Extras are dropped in this stub, while the InMobi SDK sends them with the ad request.
     */
    public void setExtras(Map<String, String> extras) {
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onAdLoadFailed(this, new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL)));
    }

    public void load(byte[] response) {
        load();
    }

    public PreloadManager getPreloadManager() {
        return new PreloadManager() {
            @Override
            public void preload() {
                new Handler(Looper.getMainLooper()).post(() -> listener.onAdFetchFailed(InMobiInterstitial.this,
                        new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL)));
            }

            @Override
            public void load() {
                InMobiInterstitial.this.load();
            }
        };
    }

    /**
     * Always false in this stub; in the InMobi SDK it turns true once a load has succeeded.
     */
    public boolean isReady() {
        return false;
    }

    /** Nothing was loaded, so there is nothing to show. */
    public void show() {
    }
}
