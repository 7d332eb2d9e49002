/*
 * Binds the 1210 template and hosts a browser inside it. bind fills the CTA fields and inflates an
 * InnerWebView and its toolbar into a container whose height starts at 0. open loads a URL, hides
 * the CTA card and animates the container up to webViewHeight; close animates it back to 0, after
 * which CloseAnimatorListener resets the page and notifies closeListener. EmbeddedWebViewClient
 * and the WebView's progress callback feed into updateNavButtons, setErrorState,
 * onRenderProcessGone and onProgressChanged. destroy clears every view field.
 */
package com.vallania.sdk.flow.components.video.template;

import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.vallania.sdk.ResourceIds;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.util.ScreenUtils;
import com.vallania.sdk.base.common.webview.InnerWebView;
import com.vallania.sdk.base.common.webview.InnerWebViewHost;
import com.vallania.sdk.base.common.webview.SafeUrlLoader;
import com.vallania.sdk.base.network.bean.TemplateData;
import com.vallania.sdk.flow.components.FullscreenContainerInitConfig;
import com.vallania.sdk.utils.weight.RoundedImageView;

public final class Template1210Layer extends BaseTemplateLayer implements InnerWebViewHost {
    /**
     * Target height in pixels for the expanded browser; 0 means setup failed, and isAvailable then
     * keeps open from running.
     */
    public int webViewHeight;
    /**
     * The fl_webview frame whose layout height is animated; a height above 0 means expanded.
     */
    public FrameLayout container;
    public View ctaCard;
    public InnerWebView webView;

    // 错误页
    public View errorView;
    public ImageView backButton;
    public ImageView forwardButton;
    public View refreshButton;
    public ImageView closeButton;
    public View functionLayout;
    public ProgressBar progressBar;

    /**
     * Holds at most one height animation; cancelHeightAnimator detaches it before a new one
     * starts.
     */
    public ValueAnimator heightAnimator;
    public OnCloseListener closeListener;
    /**
     * Saved by bind so CloseAnimatorListener can decide whether to show the CTA card again.
     */
    public FullscreenContainerInitConfig.CtaConfig ctaConfig;

    @Override
    public int getLayout(int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return ResourceIds.layout.layout_zm_template_1210_landscape;
        } else {
            return ResourceIds.layout.layout_zm_template_1210;
        }
    }

    @Override
    public void bind(View root, FullscreenContainerInitConfig.CtaConfig config, TemplateData data) {
        this.ctaConfig = config;

        RoundedImageView appIcon = root.findViewById(ResourceIds.id.app_icon);
        if (appIcon != null && config != null && !TextUtils.isEmpty(config.iconUrl)) {
            appIcon.setCornerRadius(4);
            loadIcon(appIcon, config.iconUrl);
        }
        TemplateBinder.bindCommon(root, config);

        // A second bind keeps the existing WebView, because setupWebView returns early when one
        // already exists.
        this.setupWebView(root);
    }

    public void setupWebView(View root) {
        try {
            if (this.webView != null) {
                return;
            }

            FrameLayout webViewContainer = (FrameLayout) root.findViewById(ResourceIds.id.fl_webview);
            if (webViewContainer == null) {
                return;
            }

            int h = 0;
            try {
                // Landscape uses 75% of the display width and portrait uses 65% of its height; for
                // example, a 1080x2340 portrait display gives (int)(2340 * 0.65) = 1521.
                h = (int) (isLandscape ? root.getResources().getDisplayMetrics().widthPixels * 0.75F : root.getResources().getDisplayMetrics().heightPixels * 0.65F);
            } catch (Throwable ignore) {

            }
            // If the display metrics give 0 or throw, 65% of the ScreenUtils screen height is
            // tried; a result still at or below 0 leaves the layer without a browser.
            if (h <= 0) {
                // 回退到屏幕高度
                try {
                    h = (int) (ScreenUtils.getScreenHeight() * 0.65F);
                    if (h <= 0) {
                        h = 0;
                    }
                } catch (Throwable ignore) {
                    h = 0;
                }
            }

            this.webViewHeight = h;
            if (this.webViewHeight <= 0) {
                return;
            }

            this.container = webViewContainer;
            this.ctaCard = root.findViewById(ResourceIds.id.cta_card);

            // zm_inner_layout is attached to the container, so the views below are looked up
            // inside it rather than in root.
            LayoutInflater.from(root.getContext()).inflate(ResourceIds.layout.zm_inner_layout, webViewContainer, true);
            this.webView = (InnerWebView) webViewContainer.findViewById(ResourceIds.id.zm_wb);
            this.errorView = webViewContainer.findViewById(ResourceIds.id.lea_404);
            this.backButton = (ImageView) webViewContainer.findViewById(ResourceIds.id.btn_back);
            this.forwardButton = (ImageView) webViewContainer.findViewById(ResourceIds.id.btn_forward);
            this.refreshButton = webViewContainer.findViewById(ResourceIds.id.refresh_button);
            this.closeButton = (ImageView) webViewContainer.findViewById(ResourceIds.id.ad_close);
            this.functionLayout = webViewContainer.findViewById(ResourceIds.id.layout_function);
            this.progressBar = (ProgressBar) webViewContainer.findViewById(ResourceIds.id.webview_progress);

            // Without the WebView the layer stays unavailable, and clearing container also turns
            // close into a no-op and makes isExpanded return false.
            if (this.webView == null) {
                this.container = null;
                this.webView = null;
                return;
            }
            // The client holds this layer weakly; page progress is routed to onProgressChanged.
            this.webView.setWebViewClient(new EmbeddedWebViewClient(this));
            this.webView.setOnProgressChangedListener(this::onProgressChanged);
            this.bindToolbar();

            // 初始收起
            ViewGroup.LayoutParams lp = webViewContainer.getLayoutParams();
            // Collapsed to 0 so the browser stays hidden until open animates it; isExpanded reads
            // this same height.
            if (lp != null) {
                lp.height = 0;
                webViewContainer.setLayoutParams(lp);
            }
        } catch (Throwable t) {
            // Any setup failure clears the references that open and close rely on, which leaves
            // the layer unavailable.
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [Template1210Layer] setupInnerWebView Failed: " + t);
            this.container = null;
            this.webView = null;
            this.ctaCard = null;
            this.progressBar = null;
        }
    }

    public void bindToolbar() {
        try {
            if (this.backButton != null) {
                this.backButton.setBackgroundColor(Color.TRANSPARENT);
                this.backButton.setOnClickListener(this::onBackClick);
            }
            if (this.forwardButton != null) {
                this.forwardButton.setBackgroundColor(Color.TRANSPARENT);
                this.forwardButton.setOnClickListener(this::onForwardClick);
            }
            if (this.refreshButton != null) {
                this.refreshButton.setOnClickListener(this::onRefreshClick);
            }
            if (this.closeButton != null) {
                this.closeButton.setBackgroundColor(Color.TRANSPARENT);
                this.closeButton.setOnClickListener(this::onCloseClick);
            }
            if (this.functionLayout != null) {
                this.functionLayout.setVisibility(View.VISIBLE);
            }
            // Buttons start in the state the fresh WebView allows, and the error view starts
            // hidden.
            this.updateNavButtons();
            setErrorState(false);
        } catch (Throwable t) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [Template1210Layer] bindEmbeddedToolbar Failed: " + t);
        }
    }

    public void onRenderProcessGone(RenderProcessGoneDetail detail) {
        try {
            // RenderProcessGoneDetail.didCrash exists only from API 26, so older devices log
            // false.
            boolean didCrash = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && detail != null && detail.didCrash();
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [Template1210Layer] onRenderProcessGone didCrash=" + didCrash);

            // The height animation is stopped before the WebView reference is dropped; with
            // webView null, isAvailable is false and later open calls return without loading.
            this.cancelHeightAnimator();

            // 放弃复用：置空
            this.webView = null;
            if (this.progressBar != null) {
                this.progressBar.setProgress(0);
                this.progressBar.setVisibility(View.GONE);
            }
            this.updateNavButtons();
            // Shows the error view in place of the dead renderer; because webView is already null,
            // the WebView's own visibility is left unchanged.
            this.setErrorState(true);
        } catch (Throwable t) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [Template1210Layer] handleWebViewRenderProcessGone Failed: " + t);
        }
    }

    /**
     * Switches the error view and the WebView as a pair; showing the error also hides the progress
     * bar, while clearing it leaves the bar to onProgressChanged.
     */
    public void setErrorState(boolean showError) {
        try {
            if (this.errorView != null) {
                this.errorView.setVisibility(showError ? View.VISIBLE : View.GONE);
            }
            if (this.webView != null) {
                this.webView.setVisibility(showError ? View.GONE : View.VISIBLE);
            }
            if (showError && this.progressBar != null) {
                this.progressBar.setVisibility(View.GONE);
            }
        } catch (Throwable ignore) {

        }
    }


    /**
     * Negative progress is ignored, 100 or more hides the bar, and any value in between shows it;
     * for example, 40 makes the bar visible at 40.
     */
    public void onProgressChanged(WebView view, int progress) {
        try {
            if (this.progressBar == null) {
                return;
            }

            if (progress < 0) {
                return;
            }
            if (progress >= 100) {
                this.progressBar.setProgress(100);
                this.progressBar.setVisibility(View.GONE);
                return;
            }
            if (this.progressBar.getVisibility() != View.VISIBLE) {
                this.progressBar.setVisibility(View.VISIBLE);
            }
            this.progressBar.setProgress(progress);
        } catch (Throwable ignore) {

        }
    }

    @Override
    public InnerWebViewHost getHost() {
        if (this.webView != null && container != null) {
            return this;
        } else {
            return null;
        }
    }

    @Override
    public boolean isAvailable() {
        // Also requires a positive webViewHeight, so a layer whose height could not be measured
        // never opens.
        return this.webView != null
                && this.webView.destroyed == false
                && this.container != null
                && this.webViewHeight > 0;
    }

    @Override
    public void open(String url) {
        try {
            if (!this.isAvailable() || TextUtils.isEmpty(url)) {
                return;
            }
            // The current container height is the animation's start: 0 when collapsed, or a
            // partial height if a close animation was cut off.
            int currH = 0;
            if (this.container.getLayoutParams() != null) {
                currH = this.container.getLayoutParams().height;
            }

            if (this.ctaCard != null) {
                this.ctaCard.setVisibility(View.INVISIBLE);
            }

            if (this.progressBar != null) {
                this.progressBar.setProgress(0);
                this.progressBar.setVisibility(View.VISIBLE);
            }

            // The URL goes through SafeUrlLoader; when it refuses, the error view is shown instead
            // of the page, but the container still expands.
            if (!SafeUrlLoader.load(this.webView, url)) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [Template1210Layer] open blocked invalid url: " + url);
                this.setErrorState(true);
            } else {
                this.setErrorState(false);
            }

            // Already at full height, so the page loads in place with no animation.
            if (currH >= this.webViewHeight) {
                return;
            }
            this.cancelHeightAnimator();
            // Animates from the current height to webViewHeight over 250 ms, for example from 0 to
            // 1521; Math.max keeps negative layout constants such as MATCH_PARENT (-1) out of the
            // start value.
            this.heightAnimator = ValueAnimator.ofInt(Math.max(currH, 0), this.webViewHeight);
            this.heightAnimator.setDuration(250L);
            this.heightAnimator.addUpdateListener(this::applyHeight);
            this.heightAnimator.start();
        } catch (Throwable t) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [Template1210Layer] open Failed: " + t);
        }
    }

    @Override
    public void close() {
        try {
            if (this.container == null) {
                return;
            }
            int currH = 0;
            if (this.container.getLayoutParams() != null) {
                currH = this.container.getLayoutParams().height;
            }
            // Already collapsed, so only the CTA card is restored; no CloseAnimatorListener runs,
            // so the close listener is not called.
            if (currH <= 0) {
                if (this.ctaCard != null) {
                    this.ctaCard.setVisibility(View.VISIBLE);
                }
                return;
            }
            this.cancelHeightAnimator();
            this.heightAnimator = ValueAnimator.ofInt(currH, 0);
            this.heightAnimator.setDuration(250L);
            this.heightAnimator.addUpdateListener(this::updateHeight);
            // The page reset and the close listener call wait until the collapse animation ends.
            this.heightAnimator.addListener(new CloseAnimatorListener(this));
            this.heightAnimator.start();
        } catch (Throwable t) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [Template1210Layer] close Failed: " + t);
        }
    }

    @Override
    public boolean isExpanded() {
        if (this.container == null) {
            return false;
        } else {
            ViewGroup.LayoutParams lp = this.container.getLayoutParams();
            // Any positive height counts, so a container that is mid-animation reads as expanded.
            return lp != null && lp.height > 0;
        }
    }

    @Override
    public void setOnCloseListener(OnCloseListener listener) {
        this.closeListener = listener;
    }

    /**
     * Listeners are removed before cancel, so a cancelled close never fires CloseAnimatorListener;
     * the field is cleared even if this throws.
     */
    public void cancelHeightAnimator() {
        try {
            if (this.heightAnimator != null) {
                this.heightAnimator.removeAllUpdateListeners();
                this.heightAnimator.removeAllListeners();
                if (this.heightAnimator.isRunning()) {
                    this.heightAnimator.cancel();
                }
            }
        } catch (Throwable ignore) {

        }
        this.heightAnimator = null;
    }

    // ========= toolbar actions =========
    public void onBackClick(View v) {
        if (this.webView != null && this.webView.canGoBack()) {
            this.webView.goBack();
        }
    }

    public void onForwardClick(View v) {
        if (this.webView != null && this.webView.canGoForward()) {
            this.webView.goForward();
        }
    }

    public void onRefreshClick(View v) {
        if (this.webView != null) {
            this.webView.reload();
        }
        // Hides the error view right away; a reload that fails again brings it back through
        // EmbeddedWebViewClient.onReceivedError.
        this.setErrorState(false);
    }

    public void onCloseClick(View v) {
        this.close();
    }

    /**
     * Called from bindToolbar, from EmbeddedWebViewClient after history updates and page loads,
     * and after a render process loss; with no WebView, both buttons are disabled.
     */
    public void updateNavButtons() {
        try {
            boolean hasWv = this.webView != null;
            if (this.backButton != null) {
                this.backButton.setEnabled(hasWv && this.webView.canGoBack());
            }
            if (this.forwardButton != null) {
                this.forwardButton.setEnabled(hasWv && this.webView.canGoForward());
            }

        } catch (Throwable ignore) {

        }
    }

    @Override
    public void destroy() {
        try {
            // The listener is cleared first so nothing is notified while the layer is torn down.
            this.closeListener = null;
            this.cancelHeightAnimator();
            if (this.webView != null) {
                try {
                    this.webView.destroy();
                } catch (Throwable ignore) {

                }
                this.webView = null;
            }
            this.container = null;
            this.ctaCard = null;
            this.errorView = null;
            this.backButton = null;
            this.forwardButton = null;
            this.refreshButton = null;
            this.closeButton = null;
            this.functionLayout = null;
            this.progressBar = null;
        } catch (Throwable t) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [Template1210Layer] onDestroy Failed: " + t);
        }
        super.destroy();
    }

    /**
     * Update listener for the close animation; it writes each animated value into the container
     * height, as applyHeight does for open.
     */
    public void updateHeight(ValueAnimator animator) {
        int h = (Integer) animator.getAnimatedValue();
        if (this.container != null) {
            ViewGroup.LayoutParams lp = this.container.getLayoutParams();
            if (lp != null) {
                lp.height = h;
                this.container.setLayoutParams(lp);
            }
        }
    }

    public void applyHeight(ValueAnimator animator) {
        int h = (Integer) animator.getAnimatedValue();
        if (this.container != null) {
            ViewGroup.LayoutParams lp = this.container.getLayoutParams();
            if (lp != null) {
                lp.height = h;
                this.container.setLayoutParams(lp);
            }
        }
    }
}
