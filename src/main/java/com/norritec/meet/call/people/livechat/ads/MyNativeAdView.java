/*
 * Shows one native ad inside a frame that holds a shimmer placeholder and an ad template, both
 * inflated from layouts chosen by the XML viewType attribute. Becoming attached or visible, or a
 * requestAdLoad call, starts a 100 ms debounced load. That load first takes an unexpired ad from
 * NativeAdPool for the placement; otherwise it shows the shimmer and waits on the pool, and only
 * after a 15 s fallback, or when the ready callback finds nothing usable, builds a fresh
 * CASNativeLoader. Main-thread Handler runnables, the isLoadingAd and adDisplayed flags and
 * loadRetryCount are shared by every step, and detach, hide, releaseDisplayedAd and destroyAds
 * cancel them.
 */
package com.norritec.meet.call.people.livechat.ads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.velvovik.internal.content.BaseAdLoader;
import com.velvovik.internal.content.nativead.NativeAdContent;
import com.velvovik.sdk.nativead.CASNativeView;
import com.velvovik.sdk.nativead.NativeAdCallback;
import com.cleversolutions.ads.AdError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.norritec.meet.call.people.livechat.AppApplication;
import com.norritec.meet.call.people.livechat.R;
import com.norritec.meet.call.people.livechat.utils.CasAdRevenueLogger;
import com.norritec.meet.call.people.livechat.utils.SharedPref;

import java.util.ArrayList;
import java.util.List;

/**
 * Native ad template view backed by CAS.
 * <p>
 * Maps the {@code viewType} and {@code native_placement} XML attributes to the {@code discovery_*},
 * {@code home_*}, and {@code messages_*} placement ids used in {@link NativeAdPool}.
 * </p>
 */
public class MyNativeAdView extends FrameLayout {

    private static final String TAG = "CASNativeAdView";
    /**
     * Delay used by scheduleAdLoadIfEligible; calls arriving within this window replace the queued
     * runnable, so a burst of attach, visibility and requestAdLoad events yields one load.
     */
    private static final long LOAD_DEBOUNCE_MS = 100L;

    /**
     * Checked in loadFreshAd and scheduleLoadRetry. Each failure raises loadRetryCount by one
     * before the next try, so with a value of 3 fresh loads run at counts 0, 1 and 2; once the
     * third failure raises it to 3, later attempts build no new loader until something resets the
     * count.
     */
    private static final int MAX_LOAD_RETRIES = 3;
    private static final long LOAD_RETRY_DELAY_MS = 8_000L;
    /**
     * How long waitForPoolAd waits for the pool before falling back to loadFreshAd. It is longer
     * than the 12 s shimmer timeout, so the placeholder can vanish while the wait is still
     * pending.
     */
    private static final long POOL_WAIT_FALLBACK_MS = 15_000L;
    private static final long SHIMMER_TIMEOUT_MS = 12_000L;

    /**
     * One of the ViewType constants; unknown values fall through to the medium layouts in
     * readAttributes and inflateNativeAdView.
     */
    private int viewType = ViewType.MEDIUM;
    private final android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());

    private int layoutId;
    /**
     * Key used for every NativeAdPool call and for the loader request; readAttributes overwrites
     * this default.
     */
    private String placementName = "discovery_medium";

    private CASNativeView adView;
    private ShimmerFrameLayout shimmerFrameLayout;
    private View shimmerView;

    private com.velvovik.sdk.nativead.CASNativeLoader adLoader;
    /**
     * Every ad handed to registerNativeAdContent, kept so releaseDisplayedAd and destroyAds can
     * call b() on each and clear the list.
     */
    private final List<com.velvovik.sdk.nativead.NativeAdContent> loadedNativeAds =
            new ArrayList<>();

    /**
     * Each handle is kept so the matching cancel method can remove exactly that callback; a null
     * value means nothing is queued.
     */
    private Runnable pendingLoadRunnable;
    private Runnable pendingRetryRunnable;
    private Runnable pendingPoolWait;
    private Runnable pendingPoolFallback;
    private Runnable pendingShimmerTimeout;
    /**
     * isDestroyed is set only by destroyAds and never cleared, so a destroyed view refuses all
     * later loads. adDisplayed and isLoadingAd gate isEligibleForLoad against double loads.
     */
    private boolean isDestroyed;
    private boolean adDisplayed;
    private boolean isLoadingAd;
    private int loadRetryCount;
    private SharedPref sharedPref;

    public MyNativeAdView(Context context) {
        this(context, null);
    }

    public MyNativeAdView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyNativeAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Clears the debounced load and the retry or fullscreen re-check runnables; both share
     * pendingRetryRunnable.
     */
    private void cancelPendingLoads() {
        if (pendingLoadRunnable != null) {
            mainHandler.removeCallbacks(pendingLoadRunnable);
            pendingLoadRunnable = null;
        }
        if (pendingRetryRunnable != null) {
            mainHandler.removeCallbacks(pendingRetryRunnable);
            pendingRetryRunnable = null;
        }
    }

    private void cancelPoolFallback() {
        if (pendingPoolFallback != null) {
            mainHandler.removeCallbacks(pendingPoolFallback);
            pendingPoolFallback = null;
        }
    }

    /**
     * Unregisters the pool ready callback using the same Runnable instance that was registered,
     * then drops the fallback timer, so neither branch of a pool wait can fire later.
     */
    private void cancelPoolWait() {
        if (pendingPoolWait != null) {
            NativeAdPool.getInstance().cancelWhenReady(placementName, pendingPoolWait);
            pendingPoolWait = null;
        }
        cancelPoolFallback();
    }

    private void cancelShimmerTimeout() {
        if (pendingShimmerTimeout != null) {
            mainHandler.removeCallbacks(pendingShimmerTimeout);
            pendingShimmerTimeout = null;
        }
    }

    /**
     * Walks the wrapper chain, e.g. a theme wrapper around an Activity, returning the first
     * Activity found, or null if the chain ends without one.
     */
    @Nullable
    private Activity getActivityContext() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Builds the placeholder first and the ad template second, both hidden, so the ad template is
     * added above the shimmer in the frame.
     */
    private void inflateNativeAdView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        int shimmerLayoutId;
        if (viewType == ViewType.LARGE) {
            shimmerLayoutId = R.layout.shimmer_placeholder_large;
        } else if (viewType == ViewType.SMALL) {
            shimmerLayoutId = R.layout.shimmer_placeholder_small;
        } else {
            shimmerLayoutId = R.layout.shimmer_placeholder_medium;
        }
        // Inflated with attachToRoot false and then added explicitly, so the returned root is the
        // placeholder itself and can be hidden as a whole.
        shimmerView = inflater.inflate(shimmerLayoutId, this, false);
        shimmerFrameLayout = shimmerView.findViewById(R.id.shimmerLayout);
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.setVisibility(GONE);
        }
        shimmerView.setVisibility(GONE);
        addView(shimmerView);

        // The template layout must have a CASNativeView root; the cast fails otherwise.
        adView = (CASNativeView) inflater.inflate(layoutId, this, false);
        adView.setVisibility(GONE);
        registerAdAssetViews(adView);
        addView(adView);
    }

    /**
     * When either early return is taken, nothing is inflated and adView stays null, so
     * isEligibleForLoad rejects every later load and the view stays gone.
     */
    private void init(Context context, AttributeSet attrs) {
        sharedPref = new SharedPref(context.getApplicationContext());
        // O_MR1 is API 27, so native ads are only set up on API 28 and above.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            setVisibility(GONE);
            return;
        }
        if (!AdConfig.isAdsEnabled() || sharedPref.getPremium()) {
            setVisibility(GONE);
            return;
        }

        readAttributes(context, attrs);
        inflateNativeAdView(context);

        // Attaching triggers the first load; detaching stops timers and pool waits and clears
        // isLoadingAd so a later attach can start again. adDisplayed is kept, so a shown ad is not
        // reloaded on reattach.
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                scheduleAdLoadIfEligible();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                cancelPendingLoads();
                cancelPoolWait();
                cancelShimmerTimeout();
                isLoadingAd = false;
            }
        });
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Visibility changes reported for an ancestor are ignored; only this view's own visibility
        // starts or stops loading.
        if (changedView != this) {
            return;
        }
        if (visibility == VISIBLE) {
            // Becoming visible starts the retry budget again from zero.
            loadRetryCount = 0;
            scheduleAdLoadIfEligible();
        } else {
            cancelPendingLoads();
            cancelPoolWait();
            cancelShimmerTimeout();
            isLoadingAd = false;
        }
    }

    /**
     * Placement and layout are chosen independently: e.g. viewType LARGE with no native_placement
     * gives "home_large" and the large template, while an explicit native_placement keeps its own
     * name but still uses the layout of the viewType.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NativeAdView);
        viewType = typedArray.getInt(R.styleable.NativeAdView_viewType, ViewType.MEDIUM);
        String nativePlacement = typedArray.getString(R.styleable.NativeAdView_native_placement);
        typedArray.recycle();

        if (nativePlacement == null || nativePlacement.isEmpty()) {
            if (viewType == ViewType.LARGE) {
                placementName = "home_large";
            } else if (viewType == ViewType.SMALL) {
                placementName = "messages_small";
            } else {
                placementName = "discovery_medium";
            }
        } else {
            placementName = nativePlacement;
        }

        if (viewType == ViewType.LARGE) {
            layoutId = R.layout.nativead_template_large;
        } else if (viewType == ViewType.SMALL) {
            layoutId = R.layout.nativead_template_small;
        } else {
            layoutId = R.layout.nativead_template_medium;
        }
    }

    /**
     * Each asset id is optional, so the three template layouts can omit views; only the ones found
     * are bound to the native view.
     */
    private void registerAdAssetViews(CASNativeView nativeView) {
        com.velvovik.sdk.nativead.CASChoicesView adChoicesView = nativeView.findViewById(R.id.ad_choices_view);
        if (adChoicesView != null) {
            nativeView.setAdChoicesView(adChoicesView);
        }

        com.velvovik.sdk.nativead.CASMediaView mediaView = nativeView.findViewById(R.id.ad_media);
        if (mediaView != null) {
            nativeView.setMediaView(mediaView);
        }

        TextView adLabel = nativeView.findViewById(R.id.ad_label);
        if (adLabel != null) {
            nativeView.setAdLabelView(adLabel);
            // The label text is set here and again on every registered ad, so it reads "Ad" even
            // before content arrives.
            adLabel.setText("Ad");
            adLabel.setVisibility(VISIBLE);
        }

        TextView headline = nativeView.findViewById(R.id.ad_headline);
        if (headline != null) {
            nativeView.setHeadlineView(headline);
        }

        ImageView icon = nativeView.findViewById(R.id.ad_app_icon);
        if (icon != null) {
            nativeView.setIconView(icon);
        }

        AppCompatButton callToAction = nativeView.findViewById(R.id.ad_call_to_action);
        if (callToAction != null) {
            nativeView.setCallToActionView(callToAction);
        }

        TextView body = nativeView.findViewById(R.id.ad_body);
        if (body != null) {
            nativeView.setBodyView(body);
        }

        TextView advertiser = nativeView.findViewById(R.id.ad_advertiser);
        if (advertiser != null) {
            nativeView.setAdvertiserView(advertiser);
        }

        View starRating = nativeView.findViewById(R.id.ad_stars);
        if (starRating != null) {
            nativeView.setStarRatingView(starRating);
        }
    }

    /**
     * Every condition must pass: a supported API level, an inflated template, not destroyed or
     * premium, visible and attached, and no ad shown or load in flight.
     */
    private boolean isEligibleForLoad() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
                || adView == null
                || isDestroyed
                || sharedPref == null
                || sharedPref.getPremium()
                || getVisibility() != VISIBLE
                || !isAttachedToWindow()
                || adDisplayed
                || isLoadingAd) {
            return false;
        }
        return true;
    }

    /**
     * Native loads are held back while any interstitial, rewarded or app-open ad is on screen.
     */
    private boolean isFullscreenAdBlocking() {
        return CASInterstitialManager.getInstance().isCurrentlyShowing()
                || CASRewardedManager.getInstance().isCurrentlyShowing()
                || CASAppOpenManager.getInstance().isCurrentlyShowing();
    }

    private void logImpression(com.velvovik.sdk.AdContentInfo adInfo) {
        CasAdRevenueLogger.logImpression(getContext().getApplicationContext(), adInfo);
    }

    /**
     * Entry point after the debounce. When the ads pipeline is not ready the same method is queued
     * with runWhenAdsReady and repeats its eligibility checks when it runs.
     */
    private void loadNativeAd() {
        if (!isEligibleForLoad() || isFullscreenAdBlocking()) {
            return;
        }

        if (!AppApplication.isAdsPipelineReady()) {
            AppApplication.runWhenAdsReady(this::loadNativeAd);
            return;
        }

        // Set before touching the pool so overlapping schedule calls see a load in flight and
        // return early.
        isLoadingAd = true;
        com.velvovik.sdk.nativead.NativeAdContent pooled = NativeAdPool.getInstance().take(placementName);
        // A pooled ad is shown straight away only if its inner ad is not expired; an expired one
        // gets b() and the wait path runs instead.
        if (pooled != null && !((NativeAdContent) pooled).ad.isExpired()) {
            isLoadingAd = false;
            cancelShimmerTimeout();
            registerNativeAdContent(pooled);
            Log.d(TAG, "evt=cas_native_use_pool place=" + placementName);
            return;
        }
        if (pooled != null) {
            pooled.b();
        }

        // No pooled ad: show the placeholder, arm the 12 s timeout that hides it, and wait for the
        // pool to fill.
        showShimmer();
        startShimmerTimeout();
        waitForPoolAd();
    }

    private void waitForPoolAd() {
        if (isDestroyed || !isAttachedToWindow()) {
            isLoadingAd = false;
            return;
        }
        // Cancelling first keeps at most one ready callback and one fallback timer per view.
        cancelPoolWait();
        NativeAdPool pool = NativeAdPool.getInstance();
        // Asks the pool to preload this placement, then registers a ready callback and a 15 s
        // timer; whichever fires first cancels the other.
        pool.ensurePreload(placementName);
        pendingPoolWait = this::runPoolWaitResult;
        pool.whenReady(placementName, pendingPoolWait);
        pendingPoolFallback = this::runPoolWaitTimeout;
        mainHandler.postDelayed(pendingPoolFallback, POOL_WAIT_FALLBACK_MS);
    }

    /**
     * Reached from the pool ready callback or its timeout. Unlike loadNativeAd it does not show
     * the shimmer again, so after the 12 s timeout a fresh ad can appear without a placeholder.
     */
    private void loadFreshAd() {
        if (isDestroyed || !isAttachedToWindow()) {
            isLoadingAd = false;
            return;
        }
        // If a loader is still held and its a() returns true, no second loader is built.
        if (adLoader != null && adLoader.a()) {
            return;
        }
        // Budget exhausted: stop showing the placeholder and leave the view empty until visibility
        // or requestAdLoad resets loadRetryCount.
        if (loadRetryCount >= MAX_LOAD_RETRIES) {
            isLoadingAd = false;
            stopShimmer();
            cancelShimmerTimeout();
            if (adView != null) {
                adView.setVisibility(GONE);
            }
            Log.w(TAG, "Giving up load retries [" + placementName + "]");
            return;
        }

        // The loader gets the hosting Activity when the context chain has one, otherwise the
        // view's own context.
        Context adContext = getActivityContext();
        if (adContext == null) {
            adContext = getContext();
        }
        if (adContext == null) {
            isLoadingAd = false;
            scheduleLoadRetry();
            return;
        }

        adLoader = new com.velvovik.sdk.nativead.CASNativeLoader(
                adContext,
                nativeAdCallback);
        // Set the placement, configure the native options and start a single-ad load.
        BaseAdLoader loaderState = adLoader.a;
        loaderState.getRequest().putExtra(placementName, "cas_placement");
        com.bumptech.glide.c.d(loaderState, "Set placement: " + placementName, 3);
        com.velvovik.internal.content.nativead.NativeAdLoader2 nativeLoader = adLoader.a;
        com.velvovik.internal.content.nativead.AdLoadRequest nativeOptions = nativeLoader.getRequest();
        nativeOptions.setPriority(1);
        nativeOptions.setMutedSounds(Boolean.TRUE);
        nativeLoader.pendingRequests = 1;
        nativeLoader.loadWithMode(0, null);
        Log.d(TAG, "evt=cas_native_load_start place=" + placementName);
    }

    /**
     * Runs after the debounce; conditions are checked again because visibility, attachment or a
     * fullscreen ad may have changed during the 100 ms.
     */
    private void runPendingLoad() {
        pendingLoadRunnable = null;
        if (!isEligibleForLoad()) {
            return;
        }
        if (isFullscreenAdBlocking()) {
            return;
        }
        AppApplication.runWhenAdsReady(this::loadNativeAd);
    }

    private void runRetryScheduling() {
        pendingRetryRunnable = null;
        scheduleAdLoadIfEligible();
    }

    /**
     * While a fullscreen ad is showing, the check is repeated every 800 ms through
     * runRetryScheduling instead of loading.
     */
    private void scheduleAdLoadIfEligible() {
        if (!isEligibleForLoad()) {
            return;
        }
        if (isFullscreenAdBlocking()) {
            if (pendingRetryRunnable != null) {
                mainHandler.removeCallbacks(pendingRetryRunnable);
            }
            pendingRetryRunnable = this::runRetryScheduling;
            mainHandler.postDelayed(pendingRetryRunnable, 800L);
            return;
        }
        // Replacing the queued runnable is what makes the 100 ms debounce: only the last call in a
        // burst runs.
        if (pendingLoadRunnable != null) {
            mainHandler.removeCallbacks(pendingLoadRunnable);
        }
        pendingLoadRunnable = this::runPendingLoad;
        mainHandler.postDelayed(pendingLoadRunnable, LOAD_DEBOUNCE_MS);
    }

    /**
     * Called after a failed load or show. Example: after a second failure loadRetryCount goes from
     * 1 to 2, the shimmer reappears, the pool is asked to preload, and a new scheduling pass runs
     * 8 s later.
     */
    private void scheduleLoadRetry() {
        if (isDestroyed || getVisibility() != VISIBLE) {
            return;
        }
        // Retries already used up: hide the placeholder and the template instead of queuing
        // another attempt.
        if (loadRetryCount >= MAX_LOAD_RETRIES) {
            stopShimmer();
            cancelShimmerTimeout();
            if (adView != null) {
                adView.setVisibility(GONE);
            }
            return;
        }
        loadRetryCount++;
        showShimmer();
        NativeAdPool.getInstance().ensurePreload(placementName);
        if (pendingRetryRunnable != null) {
            mainHandler.removeCallbacks(pendingRetryRunnable);
        }
        pendingRetryRunnable = this::runScheduledRetry;
        mainHandler.postDelayed(pendingRetryRunnable, LOAD_RETRY_DELAY_MS);
    }

    private void runScheduledRetry() {
        pendingRetryRunnable = null;
        scheduleAdLoadIfEligible();
    }

    /**
     * Does nothing once an ad is shown, so the placeholder never covers live content.
     */
    private void showShimmer() {
        if (adDisplayed || shimmerFrameLayout == null) {
            return;
        }
        if (shimmerView != null) {
            shimmerView.setVisibility(View.VISIBLE);
        }
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        com.facebook.shimmer.f shimmerDrawable = shimmerFrameLayout.c;
        // The shimmer's e is started only when it exists, is not already started and its drawable
        // has a callback.
        if (shimmerDrawable.e != null
                && !shimmerDrawable.e.isStarted()
                && shimmerDrawable.getCallback() != null) {
            shimmerDrawable.e.start();
        }
    }

    /**
     * Restarting rather than stacking keeps one timeout per view.
     */
    private void startShimmerTimeout() {
        cancelShimmerTimeout();
        pendingShimmerTimeout = this::runShimmerTimeout;
        mainHandler.postDelayed(pendingShimmerTimeout, SHIMMER_TIMEOUT_MS);
    }

    /**
     * Hides only the placeholder and the empty template; any pool wait or fresh load keeps running
     * and can still display an ad later.
     */
    private void runShimmerTimeout() {
        if (isDestroyed || adDisplayed) {
            return;
        }
        Log.w(TAG, "evt=cas_native_shimmer_timeout place=" + placementName);
        stopShimmer();
        if (adView != null) {
            adView.setVisibility(GONE);
        }
    }

    /**
     * Pool ready callback. The fallback timer is cancelled first, then the pool is read again
     * because another view on the same placement may have taken the ad.
     */
    private void runPoolWaitResult() {
        if (isDestroyed || !isAttachedToWindow() || adDisplayed) {
            isLoadingAd = false;
            return;
        }
        cancelPoolFallback();
        com.velvovik.sdk.nativead.NativeAdContent pooled = NativeAdPool.getInstance().take(placementName);
        if (pooled != null && !((NativeAdContent) pooled).ad.isExpired()) {
            isLoadingAd = false;
            cancelShimmerTimeout();
            registerNativeAdContent(pooled);
            Log.d(TAG, "evt=cas_native_use_pool place=" + placementName + " source=wait");
            return;
        }
        if (pooled != null) {
            pooled.b();
        }
        // Nothing usable in the pool, so a network load starts now instead of waiting for the 15 s
        // timer.
        loadFreshAd();
    }

    /**
     * Pool did not report ready within 15 s; the ready callback is removed before loading fresh so
     * it cannot later trigger a second fresh load.
     */
    private void runPoolWaitTimeout() {
        if (isDestroyed || !isAttachedToWindow() || adDisplayed) {
            return;
        }
        Log.w(TAG, "evt=cas_native_pool_wait_timeout place=" + placementName);
        cancelPoolWait();
        loadFreshAd();
    }

    /**
     * Results of the fresh load built in loadFreshAd.
     */
    private final NativeAdCallback nativeAdCallback = new NativeAdCallback() {
        @Override
        public void onNativeAdLoaded(@NonNull com.velvovik.sdk.nativead.NativeAdContent ad, @NonNull com.velvovik.sdk.AdContentInfo info) {
            // Dropping the loader reference lets the next loadFreshAd build a new one.
            adLoader = null;
            isLoadingAd = false;
            // The view may have been hidden, detached or destroyed while loading; the ad then gets
            // b() and is not shown.
            if (isDestroyed || !isAttachedToWindow() || getVisibility() != VISIBLE || adView == null) {
                ad.b();
                return;
            }
            // A success gives a full retry budget again, and the pool is refilled for the next
            // view on this placement.
            loadRetryCount = 0;
            cancelShimmerTimeout();
            registerNativeAdContent(ad);
            NativeAdPool.getInstance().ensurePreload(placementName);
        }

        @Override
        public void onNativeAdFailedToLoad(@NonNull AdError error) {
            adLoader = null;
            isLoadingAd = false;
            Log.w(TAG, "Failed to load [" + placementName + "]: " + error.getMessage());
            scheduleLoadRetry();
        }

        @Override
        public void onNativeAdClicked(@NonNull com.velvovik.sdk.nativead.NativeAdContent ad,
                                      @NonNull com.velvovik.sdk.AdContentInfo info) {
            // A click only calls suppressNextForeground on the app-open manager; display state is
            // unchanged.
            CASAppOpenManager.getInstance().suppressNextForeground();
        }

        @Override
        public void onNativeAdFailedToShow(@NonNull com.velvovik.sdk.nativead.NativeAdContent ad,
                                           @NonNull AdError error) {
            // Clears both flags so eligibility passes again, removes the ad from the held list
            // after calling b() on it, hides the template and enters the retry path.
            isLoadingAd = false;
            adDisplayed = false;
            Log.e(TAG, "Failed to show [" + placementName + "]: " + error.getMessage());
            if (ad != null) {
                ad.b();
                loadedNativeAds.remove(ad);
            }
            if (adView != null) {
                adView.setVisibility(GONE);
            }
            scheduleLoadRetry();
        }
    };

    /**
     * Single place where an ad becomes visible, used by both pool paths and the loader callback.
     */
    private void registerNativeAdContent(com.velvovik.sdk.nativead.NativeAdContent ad) {
        if (adView == null || isDestroyed) {
            if (ad != null) {
                ad.b();
            }
            return;
        }

        // An expired ad is not shown; with both flags cleared, a new scheduling pass is posted 400
        // ms later.
        if (((NativeAdContent) ad).ad.isExpired()) {
            ad.b();
            adDisplayed = false;
            isLoadingAd = false;
            mainHandler.postDelayed(this::scheduleAdLoadIfEligible, 400);
            return;
        }

        // Held so release and destroy can reach it; the list grows by one per displayed ad until
        // cleared.
        loadedNativeAds.add(ad);

        TextView adLabel = adView.findViewById(R.id.ad_label);
        if (adLabel != null) {
            adLabel.setText("Ad");
            adLabel.setVisibility(VISIBLE);
        }

        // Routes the ad's renderer to logImpression so impression revenue is logged; a failure
        // here is ignored and the ad is still shown.
        try {
            ((NativeAdContent) ad).renderer = this::logImpression;
        } catch (Exception ignored) {
        }
        adView.setNativeAd(ad);

        stopShimmer();
        adView.setVisibility(VISIBLE);
        // Once true, every scheduling path is rejected until releaseDisplayedAd, destroyAds or a
        // show failure clears it.
        adDisplayed = true;
        isLoadingAd = false;
    }

    /**
     * Cancels the shimmer's e only when it is running, then hides both the inner layout and its
     * root.
     */
    private void stopShimmer() {
        if (shimmerFrameLayout != null) {
            com.facebook.shimmer.f shimmerDrawable = shimmerFrameLayout.c;
            if (shimmerDrawable.e != null && shimmerDrawable.e.isStarted()) {
                shimmerDrawable.e.cancel();
            }
            shimmerFrameLayout.setVisibility(GONE);
        }
        if (shimmerView != null) {
            shimmerView.setVisibility(View.GONE);
        }
    }

    /**
     * Public trigger. A visible view gets its retry count reset; if an ad is already shown it
     * returns, and an invisible view is rejected by the eligibility check.
     */
    public void requestAdLoad() {
        if (isDestroyed || sharedPref == null || sharedPref.getPremium() || adView == null) {
            return;
        }
        if (getVisibility() == VISIBLE) {
            loadRetryCount = 0;
            if (adDisplayed) {
                return;
            }
        }
        scheduleAdLoadIfEligible();
    }

    /**
     * Drops the current ads but leaves the view reusable: isDestroyed stays false, so the next
     * visibility change, attach or requestAdLoad can load again.
     */
    public void releaseDisplayedAd() {
        cancelPendingLoads();
        cancelPoolWait();
        cancelShimmerTimeout();
        for (com.velvovik.sdk.nativead.NativeAdContent ad : loadedNativeAds) {
            if (ad != null) {
                ad.b();
            }
        }
        loadedNativeAds.clear();
        adDisplayed = false;
        isLoadingAd = false;
        if (adView != null) {
            adView.setVisibility(GONE);
        }
        stopShimmer();
        // Asks the pool to preload so a later load can take a pooled ad instead of waiting.
        NativeAdPool.getInstance().ensurePreload(placementName);
    }

    /**
     * Final teardown: isDestroyed makes every later schedule, callback and pool result bail out;
     * the views are not hidden here.
     */
    public void destroyAds() {
        isDestroyed = true;
        cancelPendingLoads();
        cancelPoolWait();
        cancelShimmerTimeout();
        for (com.velvovik.sdk.nativead.NativeAdContent ad : loadedNativeAds) {
            if (ad != null) {
                ad.b();
            }
        }
        loadedNativeAds.clear();
        adDisplayed = false;
        isLoadingAd = false;
        loadRetryCount = 0;
        adLoader = null;
    }

    /**
     * Integer values read from the viewType XML attribute in readAttributes.
     */
    public interface ViewType {
        int SMALL = 1;
        int MEDIUM = 2;
        int LARGE = 3;
    }
}
