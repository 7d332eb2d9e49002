/*
 * Preloads native ads for fixed placements and hands each held ad to the first view that takes it.
 * Three maps keyed by placement share the state: readyAds holds at most one loaded ad, loading the
 * loader of the one running load, and waiting the callbacks queued until that load ends.
 * ensurePreload starts a load, the loader's PoolCallback reports into onLoadFinished, which stores
 * the ad and posts the waiting callbacks, and take hands the ad over. start must run before
 * anything loads; destroy resets everything, and any late load is then dropped by the loader
 * identity check.
 */
package com.norritec.meet.call.people.livechat.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cleversolutions.ads.AdError;
import com.norritec.meet.call.people.livechat.utils.SharedPref;
import com.velvovik.sdk.nativead.CASNativeLoader;
import com.velvovik.sdk.nativead.NativeAdContent;
import com.velvovik.sdk.nativead.NativeAdCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps one loaded native ad per placement for the MyNativeAdView instances that show it, so a
 * screen can show an ad as soon as it opens. A view takes the ad, or waits until the pool's load
 * for its placement has finished (with an ad or not) and then loads one itself.
 * <p>
 * Used on the main thread only, as the views and the loader's callbacks are.
 * </p>
 */
public final class NativeAdPool {
    private static final String TAG = "NativeAdPool";
    private static final NativeAdPool INSTANCE = new NativeAdPool();

    /** The placements MyNativeAdView falls back to for its large, medium and small templates. */
    private static final String[] DEFAULT_PLACEMENTS = {"home_large", "discovery_medium", "messages_small"};

    /**
     * Posting rather than calling keeps callbacks off the caller's stack and lets cancelWhenReady
     * remove one already posted.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * At most one ad per placement; a newer load result replaces the one held.
     */
    private final Map<String, NativeAdContent> readyAds = new HashMap<>();
    /**
     * A key marks a running load, and its loader object identifies that load, so a result from a
     * load started before destroy is recognised as stale.
     */
    private final Map<String, CASNativeLoader> loading = new HashMap<>();
    /**
     * Callbacks registered by whenReady while the placement's load runs; they are posted in
     * registration order when it finishes.
     */
    private final Map<String, List<Runnable>> waiting = new HashMap<>();
    @Nullable
    private Context appContext;
    /**
     * False before start and after destroy; ensurePreload does nothing while it is false.
     */
    private boolean started;

    private NativeAdPool() {
    }

    public static NativeAdPool getInstance() {
        return INSTANCE;
    }

    /** Starts preloading the default placements; called once the ads pipeline is ready. */
    public void start(@NonNull Context context) {
        // The application context keeps the singleton from holding on to the calling Activity.
        appContext = context.getApplicationContext();
        // Set before the loop, because ensurePreload checks it.
        started = true;
        for (String placement : DEFAULT_PLACEMENTS) {
            ensurePreload(placement);
        }
    }

    /**
     * Loads an ad for the placement unless one is held (and not expired) or already loading.
     * Nothing loads before start, after destroy, for premium users or with ads off.
     */
    public void ensurePreload(@Nullable String placement) {
        if (!started || placement == null || appContext == null || !AdConfig.isAdsEnabled()
                || new SharedPref(appContext).getPremium()) {
            return;
        }
        NativeAdContent held = readyAds.get(placement);
        if (held != null) {
            if (!isExpired(held)) {
                return;
            }
            // An expired ad leaves the map and a fresh load starts below, so views of this
            // placement then wait for it.
            readyAds.remove(placement);
            held.b();
        }
        // Only one load per placement runs at a time; later callers just wait for it through
        // whenReady.
        if (loading.containsKey(placement)) {
            return;
        }
        PoolCallback callback = new PoolCallback(placement);
        CASNativeLoader loader = new CASNativeLoader(appContext, callback);
        // The callback needs its loader to identify the load in onLoadFinished, and the loader
        // needs the callback to be built, hence this assignment after construction.
        callback.loader = loader;
        // Registered before load, so even a result delivered at once matches in onLoadFinished.
        loading.put(placement, loader);
        loader.setPlacement(placement);
        loader.setAdChoicesPlacement(1);
        loader.setStartVideoMuted(true);
        loader.load(1);
        Log.d(TAG, "evt=cas_native_pool_load place=" + placement);
    }

    /**
     * Runs the callback on the main thread once the placement's load has finished; at once (posted)
     * when an ad is held or no load is running.
     */
    public void whenReady(@NonNull String placement, @NonNull Runnable callback) {
        // A placement with no load running (failed earlier, premium, or never requested) still
        // gets its callback, posted, so a view never waits forever.
        if (readyAds.containsKey(placement) || !loading.containsKey(placement)) {
            mainHandler.post(callback);
            return;
        }
        // Otherwise the callback waits for onLoadFinished; a callback registered twice is kept
        // twice and runs twice.
        List<Runnable> callbacks = waiting.get(placement);
        if (callbacks == null) {
            callbacks = new ArrayList<>();
            waiting.put(placement, callbacks);
        }
        callbacks.add(callback);
    }

    public void cancelWhenReady(@NonNull String placement, @NonNull Runnable callback) {
        // Removes both a posted copy and a queued one, since the callback may sit in either place.
        mainHandler.removeCallbacks(callback);
        List<Runnable> callbacks = waiting.get(placement);
        if (callbacks != null) {
            callbacks.remove(callback);
        }
    }

    /** The held ad of the placement, which the caller now owns (and destroys); null if none. */
    @Nullable
    public NativeAdContent take(@NonNull String placement) {
        // Removing gives each held ad to exactly one taker; the next ensurePreload can then load a
        // replacement.
        return readyAds.remove(placement);
    }

    /** Destroys the held ads and forgets running loads and waiting callbacks; start begins again. */
    public void destroy() {
        // With started false, ensurePreload refuses every call until start runs again.
        started = false;
        for (NativeAdContent ad : readyAds.values()) {
            ad.b();
        }
        readyAds.clear();
        // Clearing the loaders makes any load still in flight fail the identity check in
        // onLoadFinished.
        loading.clear();
        waiting.clear();
        // Also drops callbacks already posted but not yet run.
        mainHandler.removeCallbacksAndMessages(null);
    }

    private static boolean isExpired(@NonNull NativeAdContent ad) {
        // Expiry is read from the SDK's internal implementation class, which every NativeAdContent
        // passed here is cast to.
        return ((com.velvovik.internal.content.nativead.NativeAdContent) ad).ad.isExpired();
    }

    private void onLoadFinished(@NonNull String placement, @NonNull CASNativeLoader loader, @Nullable NativeAdContent ad) {
        // A load the pool no longer waits for (destroyed meanwhile) only releases its ad.
        if (loading.get(placement) != loader) {
            if (ad != null) {
                ad.b();
            }
            return;
        }
        // The load is over either way, so the next ensurePreload may start another one.
        loading.remove(placement);
        if (ad != null) {
            // If an ad is still held, the newer one replaces it.
            NativeAdContent previous = readyAds.put(placement, ad);
            if (previous != null) {
                previous.b();
            }
        }
        // Waiting views are released on a failure too (ad null), so a failed load never leaves one
        // waiting; they then find nothing to take.
        List<Runnable> callbacks = waiting.remove(placement);
        if (callbacks != null) {
            for (Runnable callback : callbacks) {
                mainHandler.post(callback);
            }
        }
    }

    private final class PoolCallback extends NativeAdCallback {
        private final String placement;
        private CASNativeLoader loader;

        PoolCallback(String placement) {
            this.placement = placement;
        }

        @Override
        public void onNativeAdLoaded(@NonNull NativeAdContent ad, @NonNull com.velvovik.sdk.AdContentInfo info) {
            Log.d(TAG, "evt=cas_native_pool_loaded place=" + placement + " network=" + info.getNetwork());
            // loader was assigned before load started, so it is set by the time any result
            // arrives.
            onLoadFinished(placement, loader, ad);
        }

        @Override
        public void onNativeAdFailedToLoad(@NonNull AdError error) {
            Log.w(TAG, "evt=cas_native_pool_failed place=" + placement + " error=" + error.getMessage());
            onLoadFinished(placement, loader, null);
        }

        @Override
        public void onNativeAdClicked(@NonNull NativeAdContent ad, @NonNull com.velvovik.sdk.AdContentInfo info) {
            // A pooled ad's clicks come here after a view took it: the click leaves the app, so the
            // return must not show an app-open ad.
            CASAppOpenManager.getInstance().suppressNextForeground();
        }

        @Override
        public void onNativeAdFailedToShow(@NonNull NativeAdContent ad, @NonNull AdError error) {
            Log.w(TAG, "evt=cas_native_pool_show_failed place=" + placement + " error=" + error.getMessage());
        }
    }
}
