/*
 * Drives a native interstitial through integer display states kept in a most-recent-first list,
 * where the first entry is the current state and the second is the previous distinct one.
 * initAdData must run before setupViews, because it loads the ad's formatter and builds the
 * display config that setupViews and the timing methods read. setupViews starts auto-close, tracks
 * the impression, enters state 0, binds click regions and schedules the close button reveal. Each
 * updateState call then starts the matching progress step, swaps the close icon and reports a
 * display code to the video ad. While a close button exists, clicks pass only once it is visible
 * and allows closing, and showClickGuide moves the ad into state 9.
 */
package com.talmevex.adsdk.ad.interstitial.nativead;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmevex.adsdk.R;
import com.talmevex.adsdk.ad.AdDetails;
import com.talmevex.adsdk.ad.interstitial.nativead.landing.LandingPageManager;
import com.talmevex.adsdk.ad.interstitial.nativead.landing.LandingPageView;
import com.talmevex.adsdk.ad.interstitial.nativead.wrapper.NativeAdWrapper;
import com.talmevex.adsdk.ad.nativead.NativeAdViewBinder;
import com.talmevex.adsdk.api.adview.MediaView;
import com.talmevex.adsdk.api.config.PickerFormatter;
import com.talmevex.adsdk.api.core.VideoAd;
import com.talmevex.adsdk.api.response.AdResponse;
import com.talmevex.adsdk.api.stats.ImpressionReporter;
import com.talmevex.adsdk.base.common.focus.FocusObserver;
import com.talmevex.adsdk.base.common.utils.CollectionUtils;
import com.talmevex.adsdk.base.common.utils.CountdownTimer;
import com.talmevex.adsdk.base.common.utils.DisplayUtils;
import com.talmevex.adsdk.base.common.utils.LayoutUtils;
import com.talmevex.adsdk.controller.landing.LandingPageStyleConfig;
import com.talmevex.adsdk.inner.click.ClickHandler;
import com.talmevex.adsdk.inner.tracking.ImpressionTracker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base controller for native interstitial ads.
 *
 * <p>Keeps a stack of display states and drives the close button countdown,
 * the auto-close timer and the click guide. The display settings come from
 * {@link InterstitialDisplayConfig}, built via {@link #createConfig()}.
 *
 * @see NativeAd2
 * @see ProgressSteps
 * @see ImpressionTracker
 * @see InterstitialDisplayConfig
 */
public abstract class AbstractInterstitialAd extends NativeInterstitialView implements
        AdDetails.Callback,
        LandingPageManager.StyleProvider {

    /**
     * Built by createConfig in initAdData. setupViews, showCloseButtonDelayed, showClickGuide and
     * startAutoClose dereference it, so they must not run before initAdData.
     */
    protected InterstitialDisplayConfig displayConfig;
    /**
     * Formatter taken from the ad response in initAdData; while it is null, hasAdInfo and
     * shouldShowAd return false.
     */
    @Nullable
    protected PickerFormatter adConfig;

    /**
     * cancelTimers cancels each of these and sets it to null; the hide timer is spared unless
     * requested.
     */
    protected CountdownTimer countdownTimer;
    protected CountdownTimer secondaryTimer;
    protected CountdownTimer hideTimer;
    protected CountdownTimer autoCloseTimer;

    /**
     * Entry 0 is the current state and entry 1 the previous distinct one. updateState removes a
     * state before reinserting it, so each value appears at most once. All access synchronizes on
     * the list itself.
     */
    private final List<Integer> stateStack = new ArrayList<>();

    protected boolean isDestroyed = false;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected int lastState = 0;
    /**
     * Set by startAutoClose to whether the response is not yet completed. While true, shouldShowAd
     * returns false and the state-0 close countdown may take the auto-close time.
     */
    protected AtomicBoolean autoCloseEnabled = new AtomicBoolean(false);
    protected boolean isEnabled = true;

    @NonNull
    private final ProgressSteps progressSteps = new ProgressSteps();
    /**
     * Maps a token to a task id; weak keys let a token be collected without explicit removal.
     * postTask runs a runnable at once when its token has no id here.
     */
    private final WeakHashMap<Object, Integer> tokenIds = new WeakHashMap<>();
    /**
     * Task id to token-keyed runnables held back by postTask; removeTasks drops entries only under
     * id 1.
     */
    private final Map<Integer, WeakHashMap<Object, Runnable>> pendingTasks = new HashMap<>();
    /**
     * Set by markClosed. Afterwards canHandleBack, and so isAdReady and canDismiss, are true only
     * in state 0.
     */
    private boolean isClosed = false;
    private Runnable deferredTask = null;

    public AbstractInterstitialAd(@NonNull Activity activity) {
        super(activity);
        // The weak reference lets the manager reach this ad for landing page styles without
        // keeping it, and its activity, from being collected.
        LandingPageManager.currentAd = new WeakReference<>(this);
    }

    @Override
    public final int getDisplayType() {
        // Example: current state 9 with state 1 just below it gives 2, with 5 below it gives 4,
        // and otherwise 9. An empty stack yields -1, which falls to the default 1.
        int state = getCurrentState();
        int secondary = getSecondaryState();
        switch (state) {
            case 6:
            case 5:
                return 4;
            case 7:
            case 8:
                return 5;
            case 3:
                return 3;
            case 1:
                return 2;
            case 2:
                if (secondary == 5) {
                    return 4;
                }
                return 2;
            case 9:
                if (secondary == 1) {
                    return 2;
                }
                if (secondary == 5) {
                    return 4;
                }
                return 9;
            case 0:
            default:
                return 1;
        }
    }

    @Override
    public final boolean isAdReady() {
        return canHandleBack();
    }

    @Override
    public final boolean canDismiss() {
        return canHandleBack();
    }

    /**
     * Returns the state that was current before the latest distinct change, or -1 when fewer than
     * two states have been entered.
     */
    private int getSecondaryState() {
        synchronized (stateStack) {
            if (stateStack.size() >= 2) {
                return stateStack.get(1);
            }
        }
        return -1;
    }

    /**
     * Before markClosed this is always true; after it, only while the current state is 0.
     */
    private boolean canHandleBack() {
        if (isClosed) {
            if (getCurrentState() == 0) {
                getTracker();
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final void onClickView() {
        // Clicks are dropped while a close button exists but is hidden or its
        // countdown still blocks closing. With no close button the click always proceeds.
        if ((closeButton != null) && ((closeButton.getVisibility() != View.VISIBLE) || !closeButton.canClose)) {
            return;
        }
        showWhenReady();
    }

    /**
     * Called by showWhenReady with true; returning false swallows the click before the base click
     * handling runs.
     */
    public abstract boolean shouldProceed(boolean delay);

    @Override
    public LandingPageStyleConfig buildLandingPageConfig(Context context, String templateId, int adType) {
        // Only states 0 and 9 produce a style; in any other state null is passed to
        // LandingPageManager.apply and returned. The height is the root's last measured height, or
        // 0 without a root.
        int state = getCurrentState();
        LandingPageStyleConfig style = null;
        switch (state) {
            case 0:
                style = new LandingPageStyleConfig(LandingPageView.class,
                        0, rootView != null ? rootView.getMeasuredHeight() : 0, StyleResolver.resolve(nativeAd));
                break;
            case 9:
                style = buildCompletedStyleConfig();
                break;
        }
        LandingPageManager.apply(style);
        return style;
    }

    /**
     * Same layout as the state-0 style but tagged with state 9.
     */
    @NonNull
    private LandingPageStyleConfig buildCompletedStyleConfig() {
        return new LandingPageStyleConfig(LandingPageView.class,
                9, rootView != null ? rootView.getMeasuredHeight() : 0, StyleResolver.resolve(nativeAd));
    }

    @Override
    public void refreshEndStateStyle() {
        if (isEndState()) {
            buildCompletedStyleConfig();
        }
    }

    /**
     * Creates the typed interstitial display config.
     *
     * @return the display configuration for this ad
     */
    @NonNull
    public abstract InterstitialDisplayConfig createConfig();

    // ==================== Lifecycle ====================

    @Override
    public void resumeTimeline() {
        // Resumes the progress step that matches the current state. States 2, 8 and 9 share the
        // end step, and states 3, 6 and -1 resume nothing.
        super.resumeTimeline();
        int state = getCurrentState();
        switch (state) {
            case 0:
                interstitialAd.getAdResponse();
                progressSteps.resume(progressSteps.mainStep);
                break;
            case 1:
                interstitialAd.getAdResponse();
                progressSteps.resume(progressSteps.clickStep);
                break;
            case 2:
            case 8:
            case 9:
                interstitialAd.getAdResponse();
                progressSteps.resume(progressSteps.endStep);
                break;
            case 5:
                interstitialAd.getAdResponse();
                progressSteps.resume(progressSteps.landingStep);
                break;
            case 4:
                interstitialAd.getAdResponse();
                progressSteps.resume(progressSteps.detailStep);
                break;
            case 7:
                interstitialAd.getAdResponse();
                progressSteps.resume(progressSteps.nativeStep);
                break;
        }
    }

    @Override
    public void pauseTimeline() {
        // Mirrors resumeTimeline's mapping; if the state changes between pause and resume, the
        // step paused here is not the one resumed.
        super.pauseTimeline();
        int state = getCurrentState();
        switch (state) {
            case 0:
                interstitialAd.getAdResponse();
                progressSteps.pause(progressSteps.mainStep);
                break;
            case 1:
                interstitialAd.getAdResponse();
                progressSteps.pause(progressSteps.clickStep);
                break;
            case 2:
            case 8:
            case 9:
                interstitialAd.getAdResponse();
                progressSteps.pause(progressSteps.endStep);
                break;
            case 5:
                interstitialAd.getAdResponse();
                progressSteps.pause(progressSteps.landingStep);
                break;
            case 4:
                interstitialAd.getAdResponse();
                progressSteps.pause(progressSteps.detailStep);
                break;
            case 7:
                interstitialAd.getAdResponse();
                progressSteps.pause(progressSteps.nativeStep);
                break;
        }
    }

    @Override
    public void release() {
        super.release();
        // Removes the pending close-button reveal and any other message posted to the main
        // handler, so none of them touch the views after release.
        mainHandler.removeCallbacksAndMessages(null);
        FocusObserver.unregister(closeButton, stateListener);
    }

    @Override
    @CallSuper
    public void initAdData() {
        super.initAdData();
        // adConfig is assigned before createConfig runs, so an override of createConfig can read
        // it.
        adConfig = interstitialAd.getAdResponse().getFormatter();
        displayConfig = createConfig();
        // Weak back-reference so the native ad can call this object's AdDetails.Callback methods
        // without keeping it alive.
        nativeAd.callbackRef = new WeakReference<>(this);
    }

    @Override
    @CallSuper
    public void markClosed(int code) {
        // The code argument is not used here; only the closed flag is recorded.
        isClosed = true;
    }

    // ==================== State Management ====================

    public final boolean hasAdInfo() {
        return adConfig != null;
    }

    /**
     * True only when a formatter exists, it is not blocked and auto-close is off.
     */
    public final boolean shouldShowAd() {
        if (hasAdInfo()) {
            if (adConfig == null || !adConfig.isBlocked()) {
                return !autoCloseEnabled.get();
            }
            return false;
        }
        return false;
    }

    /**
     * Returns -1 on an empty stack, that is, before any state has been entered.
     */
    public final int getCurrentState() {
        synchronized (stateStack) {
            if (!stateStack.isEmpty()) {
                Objects.toString(stateStack.get(0));
                return stateStack.get(0);
            }
            return -1;
        }
    }

    /**
     * States 2, 6, 8 and 9 count as ended; 2 and 8 also block the click guide.
     */
    public final boolean isEndState() {
        int state = getCurrentState();
        return state == 2 || state == 6 || state == 8 || state == 9;
    }

    @Override
    public final boolean isClosedState() {
        return isClosed;
    }

    // ==================== View Setup ====================

    public void updateState(int state) {
        // Moves the state to the front: from [1, 0], updateState(0) gives [0, 1] rather than
        // adding a second 0.
        synchronized (stateStack) {
            synchronized (stateStack) {
                stateStack.remove(Integer.valueOf(state));
            }
            stateStack.add(0, state);
        }

        int currentState = getCurrentState();
        // Display code reported to the video ad. It stays 1 for state 0 and for states without a
        // case below, namely 3 and 6.
        int reportOn = 1;

        if (nativeAd != null) {
            nativeAd.onStateChanged(state);
        }

        // Every state except 3 stamps the response with the elapsedRealtime clock, which keeps
        // counting in deep sleep and ignores wall-clock changes.
        if (state == 0 || (state == 1 || state == 2) || (state == 4 || state == 5) ||
                state == 6 || state == 7 || (state == 8 || state == 9)) {
            if (nativeAd != null) {
                long time = SystemClock.elapsedRealtime();
                ((AdResponse) nativeAd.getVideoAd()).setLastInteractionTime(time);
            }
        }
        // Reads the front of the stack, which is the state just inserted unless another thread
        // updated it in between.
        switch (currentState) {
            case 0:
                progressSteps.start(progressSteps.mainStep);
                reportOn = 1;
                break;
            case 1:
                progressSteps.start(progressSteps.clickStep);
                setCloseIcon(R.drawable.talmevex_ic_close);
                reportOn = 4;
                break;
            case 2:
                setCloseIcon(R.drawable.talmevex_ic_close);
                progressSteps.start(progressSteps.endStep);
                reportOn = 5;
                break;
            case 4:
                progressSteps.start(progressSteps.detailStep);
                reportOn = 2;
                break;
            case 5:
                progressSteps.start(progressSteps.landingStep);
                setCloseIcon(R.drawable.talmevex_ic_close);
                reportOn = 2;
                break;
            case 7:
                // State 7 reports 3 when the ad is a NativeAd2 holding a wrapper, and otherwise
                // keeps 1.
                if (interstitialAd instanceof NativeAd2) {
                    NativeAdWrapper nativeObj = ((NativeAd2) interstitialAd).wrapper;
                    if (nativeObj != null) {
                        reportOn = 3;
                    } else if (nativeObj != null) {
                        reportOn = 2;
                    }
                }
                progressSteps.start(progressSteps.nativeStep);
                setCloseIcon(R.drawable.talmevex_ic_close);
                break;
            case 8:
            case 9:
                setCloseIcon(R.drawable.talmevex_ic_close);
                progressSteps.start(progressSteps.endStep);
                reportOn = 5;
                break;
        }

        // Reported only when the native ad has a video ad; the state change itself is recorded
        // either way.
        if (nativeAd != null && nativeAd.getVideoAd() != null) {
            nativeAd.getVideoAd().setDisplayState(reportOn);
        }
    }

    @Override
    public void setupViews(@LayoutRes int layoutId) {
        super.setupViews(layoutId);

        // Without an inflated root nothing is wired, no timers start and the state stack is left
        // unchanged.
        if (rootView == null) return;

        ((NativeAd2) interstitialAd).progressSteps = progressSteps;
        // The arrow icon shows in state 0; updateState switches to the close icon for states 1, 2,
        // 5, 7, 8 and 9.
        setCloseIcon(R.drawable.talmevex_ic_close_arrow);
        startAutoClose();
        trackImpression();
        // Auto-close and impression tracking start before state 0 is entered; updateState(0) then
        // starts the main progress step.
        updateState(0);

        View container = rootView;

        MediaView mediaView = container.findViewById(R.id.inter_media);
        if (mediaView != null) {
            mediaView.setTag(6);
        }

        // wholeAdClickable binds the entire root to the ad click handler. Otherwise the media view
        // and the surrounding container are bound separately, each following its own formatter
        // flag.
        if (displayConfig.wholeAdClickable) {
            container.setTag(11);
            addAdView(container, 1, ((NativeAd2) interstitialAd).clickHandler, adConfig.getClickType());
            if (mediaView != null) {
                mediaView.getController().setIgnoreClicks(false);
            }
        } else {
            if (mediaView != null) {
                addAdView(mediaView, 1, ((NativeAd2) interstitialAd).clickHandler, adConfig.getClickType());
                // The media area's clickability and the controller's click handling are switched
                // together from the formatter's media flag.
                if (adConfig.isMediaClickable()) {
                    mediaView.setMediaAreaClickable(true);
                    mediaView.getController().setIgnoreClicks(false);
                } else {
                    mediaView.setMediaAreaClickable(false);
                    mediaView.getController().setIgnoreClicks(true);
                }
            }

            View media = container.findViewById(R.id.inter_media_container);
            if (media != null) {
                media.setTag(7);
                ClickHandler otherClickable;
                // When the area around the media is not clickable, it is still bound, but to the
                // shared default handler instead of the ad's.
                if (adConfig.isOtherAreaClickable()) {
                    if (mediaView != null) {
                        mediaView.setOtherClickAreaClick(true);
                    }
                    otherClickable = ((NativeAd2) interstitialAd).clickHandler;
                } else {
                    if (mediaView != null) {
                        mediaView.setOtherClickAreaClick(false);
                    }
                    otherClickable = NativeInterstitialView.defaultClickHandler;
                }
                addAdView(media, 1, otherClickable, adConfig.getClickType());
            }
        }

        // Registers the focus listener, then keeps the close button hidden for closeButtonDelay
        // seconds. For example, 3 gives 3000 ms, while 0 or less shows it at once.
        registerCountdown();
        scheduleHide(displayConfig.closeButtonDelay * 1000L);
    }

    public static void prepareContainer(View view) {
        if (!(view instanceof FrameLayout) && !(view instanceof RelativeLayout)) {
            return;
        }
        view.getContext();
    }

    /**
     * Sets the advertiser name and the ad tag label only when the name is non-empty and the ad
     * allows it; otherwise it hides the name and its stroke. Nothing changes if either text view
     * is missing.
     */
    public final void showAdvertiserLabel() {
        View root = rootView;
        if (root != null) {
            TextView advertiser = (TextView) root.findViewById(R.id.inter_advertiser);
            TextView adLabel = (TextView) rootView.findViewById(R.id.inter_ad_label);
            View stroke = rootView.findViewById(R.id.inter_view_stroke);
            if (advertiser != null && adLabel != null) {
                String name = interstitialAd.getAdResponse().getAdvertiserName();
                if (!TextUtils.isEmpty(name) && interstitialAd.isAdvertiserVisible()) {
                    advertiser.setText(name);
                    // 4 dp horizontal and 1 dp vertical padding, converted to pixels for the
                    // screen density.
                    advertiser.setPadding(DisplayUtils.dpToPx(rootView.getContext(), 4),
                            DisplayUtils.dpToPx(advertiser.getContext(), 1),
                            DisplayUtils.dpToPx(advertiser.getContext(), 4),
                            DisplayUtils.dpToPx(advertiser.getContext(), 1));
                    adLabel.setText(R.string.talmevex_tag);
                    stroke.setVisibility(View.VISIBLE);
                    return;
                }
                advertiser.setVisibility(View.GONE);
                stroke.setVisibility(View.GONE);
            }
        }
    }

    // ==================== View Containers ====================

    public final void addAdView(@NonNull View view, int type, @Nullable ClickHandler clickable, int sizeMode) {
        // Binding needs the root, so views cannot be bound before setupViews inflates it.
        if (rootView == null) return;
        NativeAdViewBinder.bind(rootView, view, type, clickable, sizeMode);
    }

    @CallSuper
    public void onFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            onFocusGained();
        } else {
            onFocusLost();
        }
    }

    /**
     * Kept in a field so that release passes the same listener instance to unregister that
     * registerCountdown registered.
     */
    private final FocusObserver.Listener stateListener = this::onFocusChanged;

    // ==================== Countdown & Timing ====================

    public void cancelTimers(boolean includeHideTimer) {
        CountdownTimer secondary = secondaryTimer;
        if (secondary != null) {
            secondary.cancel();
            secondaryTimer = null;
        }
        CountdownTimer countdown = countdownTimer;
        if (countdown != null) {
            countdown.cancel();
            countdownTimer = null;
        }
        if (includeHideTimer) {
            CountdownTimer hide = hideTimer;
            if (hide != null) {
                hide.cancel();
                hideTimer = null;
            }
        }
        CountdownTimer autoClose = autoCloseTimer;
        if (autoClose != null) {
            autoClose.cancel();
            autoCloseTimer = null;
        }
    }

    /**
     * Reveals the close button with a fade if it is hidden, then starts its countdown, but only in
     * state 0. Example: a countdownSeconds of -1 becomes 0 unless the close mode is 2. When
     * auto-close is available and enabled and there is no video, the auto-close time in seconds
     * replaces it.
     */
    public void showCloseButtonDelayed() {
        if (closeButton != null) {
            if (closeButton.getVisibility() != View.VISIBLE) {
                closeButton.setVisibility(View.VISIBLE);
                AnimationHelper.fadeIn(closeButton);
            }
            if (getCurrentState() == 0) {
                int delay = displayConfig.countdownSeconds;
                if (delay < 0 && interstitialAd.getAdResponse().getCloseMode() != 2) {
                    delay = 0;
                }
                if (interstitialAd.hasAutoClose()) {
                    VideoAd videoAd = interstitialAd.getAdResponse();
                    if (autoCloseEnabled.get() && videoAd.getVideo() == null) {
                        delay = InterstitialDisplayConfig.toSeconds(displayConfig.autoCloseTime);
                    }
                }
                closeButton.startCountdown(delay, null);
            }
        }
    }

    @CallSuper
    public void registerCountdown() {
        if (closeButton == null) return;
        FocusObserver.register(closeButton, stateListener);
    }

    /**
     * A positive delay hides the button now and replaces any pending reveal, so repeated calls
     * leave only one reveal queued. Zero or less reveals immediately.
     */
    public final void scheduleHide(long delayMs) {
        if (delayMs > 0) {
            hideCloseButton();
            mainHandler.removeCallbacks(hideRunnable);
            mainHandler.postDelayed(hideRunnable, delayMs);
        } else {
            showCloseButtonDelayed();
        }
    }

    /**
     * A single instance, so removeCallbacks can find the reveal that was posted.
     */
    private final Runnable hideRunnable = () -> showCloseButtonDelayed();

    public final void hideCloseButton() {
        if (closeButton != null && closeButton.getVisibility() == View.VISIBLE) {
            // Stops a running fade so it cannot keep drawing the button. INVISIBLE keeps the
            // button's layout space.
            closeButton.clearAnimation();
            closeButton.setVisibility(View.INVISIBLE);
        }
    }

    // ==================== Click Guide ====================

    public final boolean showClickGuide() {
        int layoutId = R.layout.talmevex_view_click_guide;
        // Refused without a root, in states 2 or 8, or when the config disables the guide; a true
        // result means state 9 was entered.
        if (rootView == null || getCurrentState() == 2 || getCurrentState() == 8 || !displayConfig.clickGuideEnabled) {
            return false;
        }

        Context ctx = rootView.getContext();
        ViewGroup root = rootView;
        // The guide layout is inflated and attached to the root.
        LayoutUtils.inflate(ctx, layoutId, root, root != null);
        View view = rootView.findViewById(R.id.inter_click_guide_container);
        if (view != null) {
            // Tracks the guide as type 3, the same type used for its click binding below.
            getTracker().track(rootView, view, getTrackingInfo(), 3, adConfig.getClickType(), view);
            view.setTag(12);
            Button cta = view.findViewById(R.id.inter_btn_cta);
            if (cta != null) {
                cta.setTag(17);
                // Shows the install text when the ad has a bundle id and the default call to
                // action otherwise.
                cta.setText(TextUtils.isEmpty(nativeAd.getBundleId())
                        ? R.string.talmevex_cta_default
                        : R.string.talmevex_cta_install);
            }
            view.findViewById(R.id.inter_icon).setTag(17);
            addAdView(view, 3, adConfig.isOtherAreaClickable()
                            ? ((NativeAd2) interstitialAd).clickHandler
                            : NativeInterstitialView.defaultClickHandler,
                    adConfig.getClickType());
            AnimationHelper.fadeIn(view);
        }
        // If the inflated layout has its own root id, that view replaces the container for the
        // following step.
        View guideLayout = rootView.findViewById(R.id.talmevex_layout_click_guide);
        if (guideLayout != null) {
            view = guideLayout;
        }
        if (view != null && adConfig != null) {
            prepareContainer(view);
        }

        updateState(9);
        // After entering state 9, hides the close button for the formatter's click guide delay in
        // seconds, so 2 gives 2000 ms. Without a formatter the button is shown at once.
        scheduleHide(1000L * (adConfig ==null?0: adConfig.getClickGuideDelay()));
        return true;
    }

    public void startAutoClose() {
        // No response means no auto-close.
        if (interstitialAd.getAdResponse() == null) return;
        if (interstitialAd.hasAutoClose()) {
            AdResponse response = interstitialAd.getAdResponse();
            // An already completed response leaves auto-close off; shouldShowAd and
            // showCloseButtonDelayed read this flag.
            autoCloseEnabled.set(!response.isCompleted());
            if (autoCloseEnabled.get() && response.getVideo() == null) {
                // Only ads without video get the timer, and a delay of zero or less starts
                // nothing. Example: 5 seconds gives a 5000 ms timer ticking each second with no
                // per-tick work.
                int delay = InterstitialDisplayConfig.toSeconds(displayConfig.autoCloseTime);
                if (delay > 0) {
                    autoCloseTimer = new CountdownTimer(delay * 1000L, 1000L) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            // Completion is marked before the close hook, so a later
                            // startAutoClose leaves auto-close off. postTask then runs onAutoClose
                            // at once, unless the timer token has a task id, in which case the
                            // hook is queued.
                            response.markCompleted();
                            AbstractInterstitialAd.this.postTask(autoCloseTimer, AbstractInterstitialAd.this::onAutoClose);
                        }
                    };
                    autoCloseTimer.start();
                }
            }
        }
    }

    /**
     * Hook for subclasses; does nothing here.
     */
    public void onAutoClose() {
    }

    public final void setupFooter() {
        if (rootView != null) {
            ImpressionTracker tracker = getTracker();
            ViewGroup root = rootView;
            // started is set before the root is tracked on the tracker's own post.
            tracker.started = true;
            tracker.post(() -> tracker.trackRoot(root));
        }
    }

    /**
     * Only the task map under id 1 is searched; an empty call, null tokens and tokens without an
     * entry change nothing.
     */
    public final void removeTasks(Object... tokens) {
        if (tokens.length == 0) return;
        synchronized (pendingTasks) {
            Integer taskId = 1;
            Map<Object, Runnable> scheduledTasks = pendingTasks.get(taskId);

            if (!CollectionUtils.isEmpty(scheduledTasks)) {
                for (Object token : tokens) {
                    if (token != null) {
                        scheduledTasks.remove(token);
                    }
                }
            }
        }
    }

    @CallSuper
    public void trackImpression() {
        // Full-screen reporting follows displayMode 1, and impression mode 1 reports right away.
        // The root is then tracked as type 1 together with the close button.
        if (rootView != null && nativeAd != null) {
            ImpressionReporter.setFullScreen(displayMode == 1);
            if (interstitialAd.getAdResponse().getImpressionMode() == 1) {
                ImpressionReporter.reportNow();
            }
            ImpressionTracker tracker = getTracker();
            tracker.track(rootView, rootView, getTrackingInfo(), 1, adConfig.getClickType(), closeButton);
        }
    }

    public final boolean refreshStyleConfig() {
        LandingPageStyleConfig style = buildCompletedStyleConfig();
        return false;
    }

    public final boolean postTask(Object token, Runnable r) {
        // A null token runs nothing and returns false. A token without an id runs the runnable
        // synchronously and returns false. A known token stores it under that id, replacing any
        // earlier runnable for the token, and returns true.
        if (token == null) return false;
        Integer taskId;
        synchronized (tokenIds) {
            taskId = tokenIds.get(token);
        }

        if (taskId == null) {
            r.run();
            return false;
        }
        synchronized (pendingTasks) {
            WeakHashMap<Object, Runnable> specificTasks = pendingTasks.get(taskId);
            if (specificTasks == null) {
                specificTasks = new WeakHashMap<>();
                pendingTasks.put(taskId, specificTasks);
            }
            specificTasks.put(token, r);
        }

        return true;
    }

    /**
     * End of the click path: shouldProceed(true) must approve before the base onClickView runs.
     */
    public final void showWhenReady() {
        if (shouldProceed(true)) {
            super.onClickView();
        }
    }
}
