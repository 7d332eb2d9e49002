/*
 * A base view for native interstitials. setupViews inflates a subclass's layout and finds the
 * close button, and onClickView passes taps to the NativeAd2 click handler with the creative's
 * click type. getTracker and getTrackingInfo supply what impressions and clicks report. Focus
 * changes map onto pauseTimeline and resumeTimeline, which subclasses override, and release drops
 * the inflated views.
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
import com.talmevex.adsdk.base.common.utils.LayoutUtils;
import com.talmevex.adsdk.inner.click.ClickHandler;
import com.talmevex.adsdk.inner.tracking.ImpressionTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * The view a native interstitial is shown in: it lays out the ad's layout, holds the close
 * button, the served ad and its details, and passes a click on the ad to the ad's click handler.
 * Whoever shows the ad sets nativeAd and interstitialAd before initAdData and setupViews.
 */
public abstract class NativeInterstitialView extends FrameLayout {
    /**
     * For areas that must take clicks without opening the ad.
     */
    public static final ClickHandler defaultClickHandler = (view, area, clickType) -> {
    };

    @NonNull
    protected final Activity activity;
    protected ViewGroup rootView;
    protected CloseButton closeButton;
    protected AdDetails nativeAd;
    protected InterstitialNativeAd interstitialAd;
    /**
     * 1 when the ad fills the screen.
     */
    protected int displayMode = 1;
    private ImpressionTracker tracker;

    public NativeInterstitialView(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Reads the served ad; subclasses take their settings from it.
     */
    public void initAdData() {
    }

    /**
     * Lays out the ad's layout in this view and finds its close button (R.id.inter_close).
     */
    public void setupViews(@LayoutRes int layoutId) {
        removeAllViews();
        View root = LayoutUtils.inflate(getContext(), layoutId, this, false);
        // A root that is not a ViewGroup leaves this view empty and rootView null, but closeButton
        // keeps any earlier value.
        if (!(root instanceof ViewGroup)) {
            rootView = null;
            return;
        }
        rootView = (ViewGroup) root;
        addView(rootView);
        View close = rootView.findViewById(R.id.inter_close);
        // Null when the layout has no inter_close of type CloseButton; setCloseIcon then does
        // nothing.
        closeButton = close instanceof CloseButton ? (CloseButton) close : null;
    }

    /**
     * A click on the ad opens it through the ad's click handler.
     */
    public void onClickView() {
        // Only a NativeAd2 with a click handler can be opened; any other ad ignores clicks.
        if (interstitialAd instanceof NativeAd2 && ((NativeAd2) interstitialAd).clickHandler != null) {
            // The click type comes from the response's formatter, or is 0 when the response or
            // formatter is missing; the 1 passed after this view is the click area.
            int clickType = interstitialAd.getAdResponse() != null && interstitialAd.getAdResponse().getFormatter() != null
                    ? interstitialAd.getAdResponse().getFormatter().getClickType() : 0;
            ((NativeAd2) interstitialAd).clickHandler.onClick(this, 1, clickType);
        }
    }

    public void setCloseIcon(int drawableRes) {
        if (closeButton != null) {
            closeButton.setImageResource(drawableRes);
        }
    }

    /**
     * Counts this ad's impression; one per view.
     */
    public ImpressionTracker getTracker() {
        // Created lazily with a null argument; later calls return the same instance.
        if (tracker == null) {
            tracker = new ImpressionTracker(null);
        }
        return tracker;
    }

    /**
     * What impressions and clicks of this ad report besides their own fields.
     */
    public Map<String, String> getTrackingInfo() {
        // A fresh map on each call, so callers may change it; it holds only bundle, and an empty
        // but non-null bundle id is still added.
        Map<String, String> info = new HashMap<>();
        if (nativeAd != null && nativeAd.getBundleId() != null) {
            info.put("bundle", nativeAd.getBundleId());
        }
        return info;
    }

    public void resumeTimeline() {
    }

    public void pauseTimeline() {
    }

    /**
     * Both focus hooks do nothing here unless a subclass overrides the timeline methods.
     */
    public void onFocusGained() {
        resumeTimeline();
    }

    public void onFocusLost() {
        pauseTimeline();
    }

    public void markClosed(int code) {
    }

    /**
     * Takes the ad's views down.
     */
    public void release() {
        // nativeAd, interstitialAd and the tracker are not cleared, so they remain after the views
        // are gone.
        removeAllViews();
        rootView = null;
        closeButton = null;
    }
}
