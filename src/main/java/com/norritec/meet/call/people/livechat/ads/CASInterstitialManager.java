/*
 * Singleton around the mediation's interstitial, whose slot the app-open manager also shows from.
 * initialize marks it ready and preloads an ad for non-premium users; show either runs the
 * listener at once or shows the ad and runs the listener from the close or failure callback,
 * reloading afterwards. The showing flag refuses overlapping shows and is read by the app-open
 * manager.
 */
package com.norritec.meet.call.people.livechat.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.cleversolutions.ads.AdCallback;
import com.cleversolutions.ads.MediationManager;
import com.cleversolutions.ads.android.CAS;
import com.norritec.meet.call.people.livechat.utils.SharedPref;

/**
 * Interstitials between screens. Whatever happens (premium user, no ad loaded, the ad shown and
 * closed or failing), the caller's listener runs exactly once so its navigation goes on.
 */
public final class CASInterstitialManager {
    private static final String TAG = "CASInterstitial";
    private static final CASInterstitialManager INSTANCE = new CASInterstitialManager();

    public interface OnAdDismissedListener {
        void onAdDismissed();
    }

    private volatile boolean initialized;
    private volatile boolean showing;

    private CASInterstitialManager() {
    }

    public static CASInterstitialManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        initialized = true;
        MediationManager manager = CAS.manager;
        // Premium users get no preload; a later non-premium show requests a load on demand.
        if (manager != null && !new SharedPref(context).getPremium()) {
            manager.loadInterstitial();
        }
    }

    public boolean isCurrentlyShowing() {
        return showing;
    }

    public void show(@NonNull Activity activity, String placement, @NonNull OnAdDismissedListener listener) {
        MediationManager manager = CAS.manager;
        // Every reason not to show still calls the listener, so callers can put their navigation
        // inside it without a second path.
        if (new SharedPref(activity).getPremium() || !initialized || manager == null || showing) {
            listener.onAdDismissed();
            return;
        }
        // An unready ad is never waited for: the load is requested for the next show and the
        // caller goes on now.
        if (!manager.isInterstitialReady()) {
            Log.d(TAG, "No interstitial ready for " + placement);
            manager.loadInterstitial();
            listener.onAdDismissed();
            return;
        }
        // Set before the show, so a second call during it takes the first branch and continues
        // immediately.
        showing = true;
        manager.showInterstitial(activity, new AdCallback() {
            @Override
            public void onShowFailed(@NonNull String message) {
                Log.d(TAG, "Interstitial failed at " + placement + ": " + message);
                finish(manager, listener);
            }

            @Override
            public void onClosed() {
                finish(manager, listener);
            }
        });
    }

    /**
     * The flag is cleared before the listener, so navigation started by it can show a new
     * interstitial; the reload keeps one ready for the next placement.
     */
    private void finish(MediationManager manager, OnAdDismissedListener listener) {
        showing = false;
        manager.loadInterstitial();
        listener.onAdDismissed();
    }

    /**
     * After destroy every show goes straight to the listener until initialize runs again.
     */
    public void destroy() {
        initialized = false;
        showing = false;
    }
}
