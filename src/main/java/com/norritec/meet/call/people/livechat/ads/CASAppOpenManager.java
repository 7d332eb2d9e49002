/*
 * Singleton that shows the mediation's interstitial when the app returns to the foreground.
 * onInitialized marks it ready; each tryShowOnForeground first consumes a pending suppression,
 * then skips premium users and any moment when it, the interstitial manager or the rewarded
 * manager is already showing, and when no ad is loaded it only requests one for a later return.
 * Its showing flag is read by the other managers through isCurrentlyShowing.
 */
package com.norritec.meet.call.people.livechat.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.cleversolutions.ads.AdCallback;
import com.cleversolutions.ads.InitialConfiguration;
import com.cleversolutions.ads.MediationManager;
import com.cleversolutions.ads.android.CAS;
import com.norritec.meet.call.people.livechat.utils.SharedPref;

/**
 * The ad shown when the app comes back to the foreground, served from the mediation's
 * full-screen slot. A return the app caused itself (an ad click that left the app) is skipped.
 */
public final class CASAppOpenManager {
    private static final CASAppOpenManager INSTANCE = new CASAppOpenManager();

    private volatile boolean initialized;
    private volatile boolean showing;
    /**
     * Set by a native ad click; the next tryShowOnForeground call consumes it and shows nothing.
     */
    private volatile boolean suppressNext;

    private CASAppOpenManager() {
    }

    public static CASAppOpenManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        initialized = true;
    }

    public boolean isCurrentlyShowing() {
        return showing;
    }

    /** The next return to the foreground shows no ad. */
    public void suppressNextForeground() {
        suppressNext = true;
    }

    public void tryShowOnForeground(@NonNull Activity activity) {
        // The suppression is cleared before any other check, so it costs exactly one return even
        // when no ad would have shown anyway.
        if (suppressNext) {
            suppressNext = false;
            return;
        }
        MediationManager manager = CAS.manager;
        if (!initialized || manager == null || showing || new SharedPref(activity).getPremium()
                || CASInterstitialManager.getInstance().isCurrentlyShowing()
                || CASRewardedManager.getInstance().isCurrentlyShowing()) {
            return;
        }
        // With nothing loaded this return shows no ad; the load serves a later one.
        if (!manager.isInterstitialReady()) {
            manager.loadInterstitial();
            return;
        }
        // Set before showInterstitial, so a second foreground event during the show is refused.
        showing = true;
        manager.showInterstitial(activity, new AdCallback() {
            @Override
            public void onShowFailed(@NonNull String message) {
                done(manager);
            }

            @Override
            public void onClosed() {
                done(manager);
            }
        });
    }

    /**
     * Both callbacks end a show the same way: the flag is cleared so the next return can show
     * again, and the next ad is loaded at once.
     */
    private void done(MediationManager manager) {
        showing = false;
        manager.loadInterstitial();
    }

    /**
     * Every show is refused until onInitialized runs again.
     */
    public void destroy() {
        initialized = false;
        showing = false;
        suppressNext = false;
    }

    // Entry point for the helper class AppContextProvider (the manager's initialization listener).
    public static void onInitialized(Context context, InitialConfiguration configuration) {
        INSTANCE.initialize(context);
    }
}
