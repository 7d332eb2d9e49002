/*
 * Builds the fullscreen end card that hosts a web-based ad view. The constructor replaces the
 * activity's content with an inflated end-card layout, hides its countdown, volume and close
 * controls, and creates an EndCardRenderer when the root is a FrameLayout. bindAdView places the
 * ad's view into the web view slot and wires the presenter, and setListener supplies the handler
 * that close and icon clicks forward to. As an EndCardHost it exposes its layout, renderer,
 * callback and listener so showEndCard can render. destroy releases the ad view, renderer and
 * disclaimer popup before running the base cleanup.
 */
package com.vallania.sdk.flow.components.endcard;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vallania.sdk.ResourceIds;
import com.vallania.sdk.ads.banner.ErrorMessageFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.pop.DisclaimerPopup;
import com.vallania.sdk.base.common.setting.AppSettingHolder;
import com.vallania.sdk.base.common.view.BaseAdView;
import com.vallania.sdk.base.common.view.DisclaimerView;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.base.network.bean.Disclaimer;
import com.vallania.sdk.flow.components.AdActivity;
import com.vallania.sdk.flow.components.BaseFullscreenContainer;

public final class EndCardWebViewContainer extends BaseFullscreenContainer implements EndCardContainer, EndCardHost {

    /**
     * Stays null until setListener runs, and clicks do nothing until then. It also serves as the
     * EndCardMarker returned by getEndCardMarker.
     */
    public EndCardActionHandler listener;
    public BaseAdView adView;
    /**
     * Kept so that a second tap on the disclaimer menu can dismiss the popup, and so destroy can
     * close it.
     */
    public DisclaimerPopup disclaimerPopup;

    /**
     * These views are looked up once in the constructor and are null if the layout lacks their
     * ids. Each use checks for null, and bindAdView throws when the web view slot is missing.
     */
    public final FrameLayout webViewContainer;
    public final ImageView adIcon;
    public final FrameLayout loadingContainer;

    public EndCardWebViewContainer(AdActivity adActivity) {
        super(adActivity);
        try {
            final ViewGroup contentContainer = adActivity.contentContainer;
            // Clears whatever the activity was showing, so the end card becomes its only content.
            contentContainer.removeAllViews();

            LayoutInflater inflater = adActivity.getLayoutInflater();
            // Inflated with no parent, so the root's layout attributes are not applied before it
            // is added to contentContainer below.
            View view = inflater.inflate(ResourceIds.layout.activity_zm_fullscreen_endcard_banner, null);

            webViewContainer = view.findViewById(ResourceIds.id.layout_webview_container);
            closeButton = view.findViewById(ResourceIds.id.ad_close);
            adIcon = view.findViewById(ResourceIds.id.ed_ad_icon);
            loadingContainer = view.findViewById(ResourceIds.id.view_loading_container);

            View countFra = view.findViewById(ResourceIds.id.count_fra);
            if (countFra != null) {
                countFra.setVisibility(View.GONE);
            }

            View volumeFra = view.findViewById(ResourceIds.id.volume_fra);
            if (volumeFra != null) {
                volumeFra.setVisibility(View.GONE);
            }

            // The close button starts hidden, yet bindClickListeners still attaches its click
            // handler.
            if (closeButton != null) {
                closeButton.setVisibility(View.GONE);
            }

            // rootLayout and renderer are assigned only for a FrameLayout root. If either is null,
            // showEndCard returns without rendering.
            if (view instanceof FrameLayout) {
                rootLayout = (FrameLayout) view;
                renderer = new EndCardRenderer(adActivity);
            }

            contentContainer.addView(view);

            // Handlers read listener when a click happens, so setListener may safely run after
            // construction.
            bindClickListeners();
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [EndCardWebViewContainer] initViews Failed: ", e));
            // Logs the error and then rethrows it, so a failed layout still aborts construction.
            throw e;
        }
    }

    @Override
    public void bindAdView(BaseAdView baseAdView, EndCardPresenter outerListener) {
        // Both checks are preconditions and throw rather than leave the ad view without a place in
        // the layout.
        if (baseAdView == null) throw new RuntimeException("baseAdView is null");
        if (webViewContainer == null) throw new RuntimeException("webViewContainerView is null");

        try {
            adView = baseAdView;
            // The ad's view is added as is. If it already has a parent, addView throws, and the
            // catch logs the error and rethrows it.
            webViewContainer.addView(baseAdView.getAdView());
            adView.setAdWebViewListener(outerListener);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [EndCardWebViewContainer] initAndLoadWebView Failed: ", e));
            throw e;
        }
    }

    @Override
    public void setListener(EndCardActionHandler listener) {
        this.listener = listener;
    }

    public final void bindClickListeners() {
        // 绑定关闭按钮
        if (closeButton != null) {
            closeButton.setOnClickListener(this::onCloseClick);
        }

        // 绑定广告图标
        if (adIcon != null) {
            adIcon.setOnClickListener(this::onReplayClick);
        }
    }

    public final void onCloseClick(View v) {
        if (listener != null) {
            // Closing goes through the listener's controller rather than acting on the activity
            // here.
            listener.controller.close();
        }
    }

    public final void onReplayClick(View v) {
        if (listener != null) {
            listener.replay();
        }
    }

    public final void toggleDisclaimerPopup(AdResponse adResponse, View view) {
        Disclaimer disclaimer = adResponse.getDisclaimer();
        try {
            // Works as a toggle. A popup that is showing is dismissed and nothing new is created.
            // Otherwise a fresh popup replaces the stored reference.
            if (disclaimerPopup != null && disclaimerPopup.isShowing()) {
                disclaimerPopup.dismiss();
                return;
            }

            disclaimerPopup = new DisclaimerPopup(disclaimer);
            disclaimerPopup.show(view);
        } catch (Exception ignore) { }
    }

    public final void showDisclaimer(final AdResponse adResponse) {
        try {
            // Shown only when the global disclaimer switch is 1 and the ad is an interstitial
            // video or a reward ad. Any exception on this path, including one from the settings
            // lookup, is logged and skipped.
            if (AppSettingHolder.instance.settings.disclaimerSwitch == 1 && (adResponse.isInterstitialVideoType() || adResponse.isRewardAdType())) {
                if (adResponse.getDisclaimer() != null) {
                    // Both views are found inside the activity's content container, which the
                    // constructor filled with the end-card layout.
                    View disclaimerMenu = activity.contentContainer.findViewById(ResourceIds.id.disclaimerMenu);
                    DisclaimerView disclaimerLayout = activity.contentContainer.findViewById(ResourceIds.id.disclaimerLayout);

                    if (disclaimerLayout != null) {
                        int textColor = Color.parseColor("#8C8C8C");
                        FrameLayout contentContainer = activity.contentContainer;
                        String disclaimerText = adResponse.getDisclaimer().text;
                        String adId = adResponse.getDisclaimer().adId;
                        disclaimerLayout.bind(contentContainer, adId, disclaimerText, textColor);
                    }

                    if (disclaimerMenu != null) {
                        disclaimerMenu.setVisibility(View.VISIBLE);
                        // The lambda captures adResponse, so every tap toggles the popup for that
                        // same disclaimer.
                        disclaimerMenu.setOnClickListener(v -> toggleDisclaimerPopup(adResponse, v));
                    }
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [EndCardWebViewContainer] initDisclaimer Failed: ", e));
        }
    }

    @Override public FrameLayout getRootLayout() { return rootLayout; }
    /**
     * The marker is the action listener itself, so it is null until setListener runs.
     */
    @Override public EndCardMarker getEndCardMarker() { return listener; }
    @Override public BaseAdView getBaseAdView() { return adView; }
    /**
     * The content view exposed here is the loading container, not the root layout.
     */
    @Override public View getContentView() { return loadingContainer; }
    @Override public EndCardRenderer getRenderer() { return renderer; }
    @Override public Activity getActivity() { return activity; }
    @Override public BaseFullscreenContainer.ContainerCallback getContainerCallback() { return containerCallback; }

    @Override
    public void destroy() {
        try {
            try {
                // The ad view and renderer are released first. The renderer is set to null so that
                // a later showEndCard returns early.
                if (adView != null) adView.destroy();
                if (renderer != null) {
                    renderer.release();
                    renderer = null;
                }
                try {
                    if (disclaimerPopup != null) {
                        disclaimerPopup.dismiss();
                    }
                } catch (Exception ignore) { }
            } catch (Exception e) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [EndCardWebViewContainer] onDestroy Failed: " + e);
            }
            // The cleanup failures above are caught just before this line, so super.destroy still
            // runs after them.
            super.destroy();
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [EndCardWebViewContainer] destroy Failed: ", e));
        }
    }
}
