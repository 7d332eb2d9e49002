/*
 * Shows an InterstitialAdView's creative in a full-screen Dialog. The constructor records the
 * activity's requested orientation, installs an empty FrameLayout as the content and, once the
 * dialog is shown, hands that container to the RenderContext. For an interstitial driven by its
 * bridge, onStart moves the creative's web view out of the ad view into the container through
 * attachWebView and adds the rewarded countdown overlay. destroy later removes and destroys that
 * web view. interstitialView and the countdown fields must be assigned before the dialog starts
 * for onStart to use them.
 */
package com.velvovik.adapters.exchange.rendering.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.velvovik.adapters.exchange.api.rendering.InterstitialAdView;
import com.velvovik.adapters.exchange.rendering.sdk.calendar.RenderContext;
import com.velvovik.adapters.exchange.rendering.views.webview.CreativeWebView;
import com.velvovik.adapters.exchange.rendering.views.webview.WebViewHolder;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The full-screen dialog a creative's web view is shown in: kind 0 for an expanded creative, 1 for
 * an interstitial. It keeps the activity's orientation to restore it on close. The web view, the
 * URL an expand opened and the activity may be null (fields, as the cancel listener reads them).
 */
public class InterstitialDialog extends Dialog {
    @NonNull
    public final RenderContext renderContext;
    @NonNull
    public final InterstitialAdView adView;
    public final int kind;
    public final Activity activity;
    public final int requestedOrientation;
    @NonNull
    public final FrameLayout adContainerView;
    public CreativeWebView webView;
    public String expandedUrl;
    /**
     * The state of an exchange interstitial shown as a dialog (set by its bridge): whether it is a
     * rewarded ad with its countdown overlay, whether its video is paused and has an end card, the
     * countdown's task, timer and handler, the seconds elapsed and left (-1 before the countdown
     * starts), and the view it shows.
     */
    public boolean isRewarded;
    public boolean isVideoPaused;
    public boolean hasEndCard;
    public boolean isShownAsDialog;
    public RelativeLayout countdownOverlay;
    public TimerTask countdownTask;
    public Timer timer;
    public Handler handler;
    public int elapsedTime;
    public int remainingTime;
    public InterstitialAdView interstitialView;

    /** An interstitial (kind 1). */
    public InterstitialDialog(@NonNull Activity activity, @NonNull RenderContext renderContext,
                              @NonNull InterstitialAdView adView) {
        this(activity, renderContext, adView, 1);
    }

    public InterstitialDialog(@NonNull Activity activity, @NonNull RenderContext renderContext,
                              @NonNull InterstitialAdView adView, int kind) {
        // The platform's black full-screen theme without a title bar makes the dialog cover the
        // whole screen.
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.activity = activity;
        this.renderContext = renderContext;
        this.adView = adView;
        this.kind = kind;
        // The orientation is read at construction, so changes the activity makes afterwards are
        // not reflected here.
        requestedOrientation = activity.getRequestedOrientation();
        adContainerView = new FrameLayout(activity);
        setContentView(adContainerView);
        // The container is reported only once the dialog is actually on screen, not when it is
        // built.
        setOnShowListener(dialog -> renderContext.onDialogShown(adContainerView));
    }

    /**
     * An interstitial shown as a dialog by its bridge takes its view's creative when it starts, with
     * a rewarded ad's countdown overlay over it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // A null interstitialView means no bridge set this dialog up. A web view already present
        // means an earlier start attached it, so a restart leaves it where it is.
        if (interstitialView == null || webView != null) return;
        View creative = interstitialView.getCreativeView();
        // Only a WebViewHolder that holds a web view supplies one. Any other creative leaves the
        // dialog without a web view, though the overlay can still be added.
        if (creative instanceof WebViewHolder && ((WebViewHolder) creative).getWebView() != null) {
            attachWebView(((WebViewHolder) creative).getWebView());
        }
        // The parent check keeps a later start from adding the overlay a second time, which
        // Android rejects for a view that already has a parent.
        if (isRewarded && countdownOverlay != null && countdownOverlay.getParent() == null) {
            adContainerView.addView(countdownOverlay);
        }
    }

    /** Moves the web view from where it is into the dialog. */
    public void attachWebView(@NonNull CreativeWebView view) {
        ViewGroup parent = view.getParentContainer();
        // A view can have only one parent, so it is detached from its current container before it
        // is added here.
        if (parent != null) parent.removeView(view);
        webView = view;
        // The web view fills the whole container.
        adContainerView.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Takes the web view out and destroys it. */
    public void destroy() {
        CreativeWebView view = webView;
        // With no web view attached this returns at once, so a second call does nothing.
        if (view == null) return;
        adContainerView.removeView(view);
        view.destroy();
        webView = null;
    }
}
