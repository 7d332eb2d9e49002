/*
 * Moves the main MRAID web view between containers and sizes the ad view for each MRAID state.
 * initLayout runs once: it puts the web view into the ad view, registers the layout-change
 * listener and, for interstitials, wraps the ad view in a full-screen FrameLayout. applyLayout is
 * then called on each state change. It sets the alpha of the expand dialog's close button; for
 * state 4 it gives the ad view the resize size and shows a close button in its parent, while other
 * non-expanded states restore full size. The close tasks call resetViews and setExpandedState
 * directly.
 */
package com.vallania.sdk.base.common.mraid.v2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vallania.sdk.base.common.mraid.CircleProgressView;
import com.vallania.sdk.base.common.mraid.InternalBrowserDialog;
import com.vallania.sdk.base.common.mraid.utils.Utils;

/**
 * Places the MRAID web views: the main one fills the ad view, moves into the expand dialog while
 * expanded, and a resized ad takes the creative's size inside its container with a close button.
 */
public final class LayoutManager {
    public final MraidAdView adView;
    public final Context context;
    public final MraidAdConfig config;
    /**
     * The source of the main and secondary web views; this class moves them but does not create
     * them.
     */
    public final MraidWebViewManager views;

    /**
     * Set while an expand dialog is in use; CloseExpandedTask clears it.
     */
    public MraidCloseDialog expandDialog;
    public InternalBrowserDialog browserDialog;
    public ViewGroup fullscreenContainer;
    public ViewGroup inlineContainer;
    /**
     * Guards initLayout, so the listener and container are set up at most once.
     */
    public boolean layoutReady;
    /**
     * Created on the first resize and reused afterwards.
     */
    public View closeButton;
    public MraidLayoutChangeListener layoutChangeListener;

    public LayoutManager(MraidAdView adView, Context context, MraidAdConfig config, MraidWebViewManager views) {
        this.adView = adView;
        this.context = context;
        this.config = config;
        this.views = views;
    }

    public void initLayout() {
        // Later calls return at once; applyLayout reattaches the web view itself when needed.
        if (layoutReady) {
            return;
        }
        attachWebView();
        if (layoutChangeListener == null) {
            layoutChangeListener = new MraidLayoutChangeListener(this);
            adView.addOnLayoutChangeListener(layoutChangeListener);
        }
        if (config.isInterstitial() && fullscreenContainer == null) {
            fullscreenContainer = new FrameLayout(context);
            // This makes the container the ad view's parent; addView throws if the ad view already
            // has a parent, so it must be unattached at this point.
            fullscreenContainer.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        layoutReady = true;
    }

    private void attachWebView() {
        MraidWebView webView = views.webView;
        // Nothing to do without a web view, or when it is already in the ad view.
        if (webView == null || webView.getParent() == adView) {
            return;
        }
        // A view can have only one parent, so it is taken out of the expand dialog or any other
        // holder before being added here.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        adView.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Lays the views out for a bridge state. While expanded (state 3) the web views stay in the
     * expand dialog and only its close button's look follows useCustomClose; state 4 gives the ad
     * view the resize size; any other state puts the main web view back to fill the ad view.
     */
    public void applyLayout(Context context, boolean secondary, int state) {
        MraidBridge bridge = adView.viewState;
        // With useCustomClose the SDK's close controls get alpha 0; they become invisible but stay
        // in place and still receive clicks.
        boolean customClose = bridge != null && bridge.useCustomClose;
        if (expandDialog != null) {
            expandDialog.closeButton.setAlpha(customClose ? 0f : 1f);
        }
        // Expanded or secondary layouts return here, after the alpha update, leaving the web views
        // where they are.
        if (state == 3 || secondary) {
            return;
        }
        attachWebView();
        if (state == 4 && bridge != null) {
            ResizeProperties size = bridge.resizeProperties;
            ViewGroup.LayoutParams params = adView.getLayoutParams();
            if (params != null) {
                // Resize properties are in dp: 320 by 50 at offset (10, 20) on a density-2 screen
                // gives 640 by 100 px with margins of 20 and 40.
                params.width = Utils.dpToPx(size.width);
                params.height = Utils.dpToPx(size.height);
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) params).leftMargin = Utils.dpToPx(size.offsetX);
                    ((ViewGroup.MarginLayoutParams) params).topMargin = Utils.dpToPx(size.offsetY);
                }
                // Setting the params again requests a new layout with the changed values.
                adView.setLayoutParams(params);
            }
            // Placed after the params change, because the button's position is read from them.
            setExpandedState(true);
            if (closeButton != null) {
                closeButton.setAlpha(customClose ? 0f : 1f);
            }
        } else {
            resetViews();
            setExpandedState(false);
        }
    }

    /** Shows (true) or removes the close button of a resized ad, at the ad's top right corner. */
    public void setExpandedState(boolean resized) {
        if (!resized) {
            clearContainer();
            return;
        }
        // The button is positioned through FrameLayout margins, so an ad view with any other kind
        // of parent gets no button.
        if (!(adView.getParent() instanceof FrameLayout)) {
            return;
        }
        if (closeButton == null) {
            CircleProgressView button = new CircleProgressView(context);
            button.setOnClickListener(new CloseButtonClickListener(this));
            closeButton = button;
        }
        int size = Utils.dpToPx(32);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.START);
        ViewGroup.LayoutParams adParams = adView.getLayoutParams();
        int left = 0;
        int top = 0;
        if (adParams instanceof ViewGroup.MarginLayoutParams) {
            left = ((ViewGroup.MarginLayoutParams) adParams).leftMargin;
            top = ((ViewGroup.MarginLayoutParams) adParams).topMargin;
        }
        // This aligns the button with the ad's right edge: with leftMargin 20, width 640 and a 64
        // px button, the left margin is 20 + 576 = 596; an ad narrower than the button puts it at
        // the ad's left edge.
        params.leftMargin = left + Math.max(0, adParams.width - size);
        params.topMargin = top;
        // Removing the button first means it is never added while it still has a parent, which
        // addView would reject.
        clearContainer();
        ((ViewGroup) adView.getParent()).addView(closeButton, params);
    }

    /** Removes the resize close button from the container. */
    public void clearContainer() {
        // Does nothing when the button was never created or is not in any container.
        if (closeButton != null && closeButton.getParent() instanceof ViewGroup) {
            ((ViewGroup) closeButton.getParent()).removeView(closeButton);
        }
    }

    /** Gives the ad view its full size back after a resize. */
    public void resetViews() {
        ViewGroup.LayoutParams params = adView.getLayoutParams();
        // Only updates when the ad view does not already fill its parent in both directions.
        if (params != null && (params.width != ViewGroup.LayoutParams.MATCH_PARENT || params.height != ViewGroup.LayoutParams.MATCH_PARENT)) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).leftMargin = 0;
                ((ViewGroup.MarginLayoutParams) params).topMargin = 0;
            }
            adView.setLayoutParams(params);
        }
    }

    /** Takes both web views out of whatever holds them. */
    public void detachWebViews() {
        // Either entry may be null, for example when no secondary view exists; null entries and
        // views without a parent are skipped.
        View[] webViews = {views.webView, views.secondaryWebView};
        for (View webView : webViews) {
            if (webView != null && webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
        }
    }
}
