/*
 * Frame layout that delegates nearly all banner behavior to a BannerAdView2 controller, created in
 * each constructor with this view as its host. Listener, size, autoload, refresh interval and
 * placement are read from or written to the controller. The impression listener is the exception
 * and is kept in this view. load, isLoaded and destroy work on the controller's current ad.
 */
package com.cleversolutions.ads.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cleversolutions.ads.AdImpressionListener;
import com.cleversolutions.ads.AdSize;
import com.cleversolutions.ads.AdViewListener;
import com.velvovik.internal.content.banner.BannerAdContent;
import com.velvovik.internal.content.banner.BannerAdView2;

/**
 * A banner ad view. The ad is loaded by the SDK's banner controller (BannerAdView2) and shown
 * inside this view; with autoload on, it loads by itself and refreshes every refresh interval.
 */
public class CASBannerView extends FrameLayout {
    @NonNull
    private final BannerAdView2 controller;
    @Nullable
    private AdImpressionListener impressionListener;

    /** A banner of the manager with this CAS ID. */
    public CASBannerView(@NonNull Context context, @NonNull String casId) {
        super(context);
        // Passes this view to the controller so the loaded ad is shown inside it; there are no
        // layout attributes in this path.
        controller = new BannerAdView2(context, this, casId, null, 0);
    }

    /** A banner declared in a layout; the CAS ID is taken from the last manager built. */
    public CASBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Hands the layout attributes to the controller together with an empty CAS ID.
        controller = new BannerAdView2(context, this, "", attrs, 0);
    }

    @Nullable
    public AdViewListener getAdListener() {
        return controller.getListener();
    }

    public void setAdListener(@Nullable AdViewListener listener) {
        controller.setListener(listener);
    }

    @NonNull
    public AdSize getSize() {
        // Reads the size from the controller, while setSize writes it to the controller's request,
        // cast to BannerAdContent.
        return controller.getAdSize();
    }

    public void setSize(@NonNull AdSize size) {
        ((BannerAdContent) controller.getRequest()).setSize(size);
    }

    public boolean isAutoloadEnabled() {
        return controller.getAutoReload();
    }

    public void setAutoloadEnabled(boolean enabled) {
        controller.setAutoload(enabled);
    }

    /** Seconds between refreshes; 0 turns refresh off, a negative value uses CAS.settings. */
    public int getRefreshInterval() {
        return controller.getRefreshInterval();
    }

    public void setRefreshInterval(int seconds) {
        controller.setRefreshInterval(seconds);
    }

    public void disableAdRefresh() {
        // Sets the interval to 0 and then also pauses the controller's refresher, so both the
        // setting and the running refresher are stopped.
        controller.setRefreshInterval(0);
        controller.getRefresher().pause();
    }

    public void setPlacement(@Nullable String placement) {
        controller.setPlacement(placement);
    }

    @Nullable
    public AdImpressionListener getOnImpressionListener() {
        return impressionListener;
    }

    /** Told when a banner ad reaches an impression. */
    public void setOnImpressionListener(@Nullable AdImpressionListener listener) {
        impressionListener = listener;
    }

    /** Loads an ad now. */
    public void load() {
        // Loads through the controller with mode 0 and this view's context.
        controller.loadWithMode(0, getContext());
    }

    public boolean isLoaded() {
        // True only while the controller holds a current ad.
        return controller.getCurrentAd() != null;
    }

    /** Destroys the shown ad and stops loading; the view can be loaded again. */
    public void destroy() {
        controller.releaseAd();
    }
}
