/*
 * A base view for timed interstitials, where a subclass supplies its layout id and content view.
 * onLayoutReady inflates the layout into this view and finds the countdown button, and
 * loadAdContent swaps a fresh createAdView result into the media container. The reload timer calls
 * loadAdContent again when it runs out, and showCountdown starts the close countdown with config's
 * seconds. adData must be set before loadAdContent, or nothing is shown.
 */
package com.talmevex.adsdk.ad.interstitial.nativead;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.talmevex.adsdk.R;
import com.talmevex.adsdk.ad.AdDetails;
import com.talmevex.adsdk.base.common.utils.CountdownTimer;
import com.talmevex.adsdk.base.common.utils.LayoutUtils;

/**
 * The view of an interstitial whose content is (re)loaded on timers: it lays out its layout,
 * shows its content view in the media container, counts down before it can close, reloads its
 * content when the reload timer ends and closes itself when the auto-close timer ends. State 0
 * is the content on show; 1 once the ad is unloaded.
 */
public abstract class CompleteCallbackListener extends FrameLayout {
    /** Milliseconds after which the content is loaded again. */
    static final long RELOAD_MILLIS = 30_000L;

    @NonNull
    protected final Activity activity;
    protected ViewGroup rootView;
    protected AdDetails adData;
    /**
     * Defaults to a 5-second close countdown, which showCountdown reads.
     */
    protected DisplaySettings config = new DisplaySettings(5);
    protected CountDownButton countDownButton;
    protected CountdownTimer autoCloseTimer;
    protected CountdownTimer reloadTimer;
    protected CountdownTimer mediaTimer;
    protected boolean finished;
    /**
     * Stays 0 until onDismissed gets a non-zero unload; nothing here sets it back to 0.
     */
    private int state;

    public CompleteCallbackListener(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * The content view; whoever shows the ad sets adData first.
     */
    @NonNull
    public abstract View createAdView();

    public int getState() {
        return state;
    }

    /**
     * Lays out the layout in this view and finds its countdown (R.id.inter_countdown).
     */
    public void onLayoutReady(@LayoutRes int layoutId) {
        // Clearing first keeps a second call from stacking layouts; the root is added here only
        // after the ViewGroup check.
        removeAllViews();
        View root = LayoutUtils.inflate(getContext(), layoutId, this, false);
        rootView = root instanceof ViewGroup ? (ViewGroup) root : null;
        // A layout whose root is not a ViewGroup leaves this view empty, and countDownButton keeps
        // whatever value it had before.
        if (rootView == null) {
            return;
        }
        addView(rootView);
        View countdown = rootView.findViewById(R.id.inter_countdown);
        // Null when the layout has no inter_countdown or it is another view type; hideCloseButton
        // and showCountdown then do nothing.
        countDownButton = countdown instanceof CountDownButton ? (CountDownButton) countdown : null;
    }

    public void initMediaView() {
    }

    /**
     * Shows a new content view in the media container.
     */
    public void loadAdContent() {
        // Without a layout or ad data nothing is shown, and a reload timer that fires in that case
        // does nothing either.
        if (rootView == null || adData == null) {
            return;
        }
        View container = rootView.findViewById(R.id.inter_media_container);
        // Each call discards the old content view and asks createAdView for a new one, so a reload
        // builds fresh content instead of reusing the old view.
        if (container instanceof ViewGroup) {
            ((ViewGroup) container).removeAllViews();
            ((ViewGroup) container).addView(createAdView());
        }
    }

    public void onFocusChanged(boolean hasFocus) {
    }

    public void onPause() {
        // Only a running media timer is paused; nothing in this class resumes it.
        if (mediaTimer != null && mediaTimer.isRunning()) {
            mediaTimer.pause();
        }
    }

    /**
     * unload 0 keeps the ad for showing again; any other value unloads it.
     */
    public void onDismissed(int unload) {
        if (unload != 0) {
            state = 1;
        }
    }

    /**
     * The reload timer, made on first use; when it ends the content is loaded again.
     */
    public CountdownTimer getReloadTimer() {
        // Made on first use and then kept, so every caller gets the same timer instance.
        if (reloadTimer == null) {
            reloadTimer = new CountdownTimer(RELOAD_MILLIS, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    loadAdContent();
                }
            };
        }
        return reloadTimer;
    }

    /**
     * Counts timer again from its full time, alongside the one given.
     */
    public void restartTimer(CountdownTimer timer, CountdownTimer with) {
        // A null timer is ignored.
        if (timer != null) {
            timer.cancel();
            timer.start();
        }
    }

    public void onDestroy() {
        if (mediaTimer != null) {
            mediaTimer.release();
        }
    }

    /**
     * Whether the back press is taken here; def is what the caller would do.
     */
    public boolean handleBackPress(boolean def) {
        // Returns def unchanged, so by default the caller's own choice stands; subclasses override
        // this to take the press.
        return def;
    }

    /**
     * Whether more content is left to show before the ad ends.
     */
    public boolean hasMoreContent() {
        return false;
    }

    public void finishAd() {
        // Ends the whole hosting activity, not just this view.
        activity.finish();
    }

    public void hideCloseButton() {
        // clearAnimation stops any running animation before the button is made invisible;
        // INVISIBLE keeps the button's space in the layout.
        if (countDownButton != null && countDownButton.getVisibility() == View.VISIBLE) {
            countDownButton.clearAnimation();
            countDownButton.setVisibility(View.INVISIBLE);
        }
    }

    public void showCountdown() {
        if (countDownButton != null) {
            countDownButton.setVisibility(View.VISIBLE);
            // Passes no onDone, so the end of the countdown shows only through the button's
            // finished flag and text.
            countDownButton.start(config.seconds, null);
        }
    }
}
