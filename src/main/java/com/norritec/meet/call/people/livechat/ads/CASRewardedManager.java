/*
 * Singleton around the mediation's rewarded slot. initialize marks it ready and starts a load;
 * show reports unavailable when not initialized, already showing, or with nothing loaded
 * (requesting a load in the last two cases), and otherwise shows the ad with a callback that
 * records completion. A show ends through onShowFailed or onClosed, both of which clear showing
 * and reload, and onReward can only come before the close. The showing flag is read by the
 * app-open manager so ads do not stack.
 */
package com.norritec.meet.call.people.livechat.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.cleversolutions.ads.AdCallback;
import com.cleversolutions.ads.MediationManager;
import com.cleversolutions.ads.android.CAS;

/**
 * Rewarded ads that unlock a feature: the reward callback runs when the ad is watched to the
 * end, the dismiss callback when it closes (telling whether it was), and the unavailable
 * callback when no ad can be shown.
 */
public final class CASRewardedManager {
    private static final CASRewardedManager INSTANCE = new CASRewardedManager();

    public interface OnRewardEarnedCallback {
        void onRewardEarned();
    }

    public interface OnAdDismissedCallback {
        void onAdDismissed(boolean completed);
    }

    public interface OnAdUnavailableCallback {
        void onAdUnavailable(String error);
    }

    private volatile boolean initialized;
    private volatile boolean showing;

    private CASRewardedManager() {
    }

    public static CASRewardedManager getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike the interstitial manager this has no premium check, so premium users get a preload
     * too.
     */
    public void initialize(Context context) {
        initialized = true;
        MediationManager manager = CAS.manager;
        if (manager != null) {
            manager.loadRewardedAd();
        }
    }

    public boolean isCurrentlyShowing() {
        return showing;
    }

    public void show(@NonNull Activity activity, String placement, @NonNull OnRewardEarnedCallback onReward,
                     @NonNull OnAdDismissedCallback onDismissed, @NonNull OnAdUnavailableCallback onUnavailable) {
        MediationManager manager = CAS.manager;
        if (!initialized || manager == null) {
            onUnavailable.onAdUnavailable("Ads are not ready");
            return;
        }
        // A show already in progress counts as unavailable, and a load is requested in either
        // case.
        if (showing || !manager.isRewardedAdReady()) {
            manager.loadRewardedAd();
            onUnavailable.onAdUnavailable("No rewarded ad ready for " + placement);
            return;
        }
        showing = true;
        manager.showRewardedAd(activity, new AdCallback() {
            // Per show; it stays false if the user closes the ad before onComplete, so onDismissed
            // then gets false.
            private boolean completed;

            @Override
            public void onComplete() {
                completed = true;
                // The reward callback runs while the ad may still be on screen; onDismissed(true)
                // follows when it closes.
                onReward.onRewardEarned();
            }

            @Override
            public void onShowFailed(@NonNull String message) {
                showing = false;
                manager.loadRewardedAd();
                // A failed show reports through onUnavailable with the SDK's message; onDismissed
                // is not called from this callback.
                onUnavailable.onAdUnavailable(message);
            }

            @Override
            public void onClosed() {
                showing = false;
                manager.loadRewardedAd();
                onDismissed.onAdDismissed(completed);
            }
        });
    }

    /** The SDK's reward report for a show's placement; the show's own callback grants the reward. */
    public static void onUserRewarded(CASRewardedManager manager, String placement,
                                      com.velvovik.internal.content.ContentAd ad) {
        // Logging only, tagged with the placement and the network that served the ad.
        Log.i("CASRewardedManager", "Reward earned for " + placement + " from " + ad.getNetwork());
    }

    /**
     * Until initialize runs again, every show reports "Ads are not ready".
     */
    public void destroy() {
        initialized = false;
        showing = false;
    }
}
