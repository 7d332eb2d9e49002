/*
 * show starts exactly one load. An HTML creative loads its URL into a new WebView and renders when
 * the page finishes. Any other creative goes through ImageLoader and renders as a BitmapAdView on
 * success, or reports onIdle on failure. onRendered makes the result the adView, wires taps to
 * onTap and reports onLoaded then onOpen. destroy sets destroyed, which every later callback and
 * event checks, then frees the WebView, detaches the view and reports onDismiss.
 */
package com.talmevex.adsdk.ad.interstitial.nativead.wrapper.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmevex.adsdk.ad.interstitial.nativead.wrapper.base.AbstractNativeAd;
import com.talmevex.adsdk.ad.interstitial.nativead.wrapper.base.NativeAdView;
import com.talmevex.adsdk.api.Ad;
import com.talmevex.adsdk.api.core.Ad2;
import com.talmevex.adsdk.base.common.utils.ViewUtils;
import com.talmevex.adsdk.base.imageloader.CachedFile;
import com.talmevex.adsdk.base.imageloader.ImageLoadListener;
import com.talmevex.adsdk.base.imageloader.ImageLoader;
import com.talmevex.adsdk.base.view.BitmapAdView;
import com.talmevex.adsdk.inner.data.model.ad.AdGroup.AdCreative;
import com.talmevex.adsdk.inner.mraid.MraidListener;
import com.talmevex.adsdk.inner.server.response.model.AdResponse2;
import com.talmevex.adsdk.inner.tracking.ImpressionTracker;

/**
 * Renders one creative: an HTML creative in a web view, an image one in an image view. Page
 * events are 0 idle, 1 shown (the impression, counted once) and 2 closed.
 */
public final class CreativeNativeAdPresenter implements AbstractNativeAd {
    @NonNull
    final Ad ad;
    @NonNull
    final Ad2 request;
    /**
     * When null, nothing limits how often impressions are reported.
     */
    @Nullable
    private final ImpressionTracker tracker;
    @Nullable
    private final AdResponse2 response;
    @Nullable
    private final AdCreative creative;
    @Nullable
    private final NativeAdView.Listener viewListener;
    /**
     * Null until a render finishes and null again after destroy; isReady and getView read it.
     */
    @Nullable
    public View adView;
    @Nullable
    public MraidListener listener;
    private WebView webView;
    /**
     * started and destroyed guard show and the callbacks; the code never clears either one.
     */
    private boolean started;
    private boolean destroyed;

    public CreativeNativeAdPresenter(@NonNull Ad ad, @NonNull Ad2 request, @Nullable ImpressionTracker tracker,
                                     @Nullable AdResponse2 response, @Nullable AdCreative creative,
                                     @Nullable NativeAdView.Listener viewListener) {
        this.ad = ad;
        this.request = request;
        this.tracker = tracker;
        this.response = response;
        this.creative = creative;
        this.viewListener = viewListener;
    }

    @Override
    @Nullable
    public View getView() {
        return adView;
    }

    @Override
    public boolean isReady() {
        return !destroyed && adView != null;
    }

    @Override
    public void onPageEvent(int event) {
        if (viewListener == null || destroyed) {
            return;
        }
        switch (event) {
            case 0:
                viewListener.onIdle();
                break;
            case 1:
                // With a tracker, only the first shown event before it is tracked reports
                // onImpression; without one, every shown event does, so two shown events give two
                // impressions.
                if (tracker == null || !tracker.isTracked()) {
                    if (tracker != null) {
                        tracker.track();
                    }
                    viewListener.onImpression();
                }
                break;
            case 2:
                viewListener.onClose();
                break;
            default:
                break;
        }
    }

    /**
     * Starts rendering once; false without a valid creative.
     */
    @Override
    public boolean show(Context context) {
        // Returns false and changes nothing when destroyed, already started, or when the creative
        // is missing or invalid; a second call after a true one always gives false.
        if (destroyed || started || creative == null || !creative.isValid()) {
            return false;
        }
        // Set before loading begins, so a repeated call cannot start a second load.
        started = true;
        if (creative.isHtml()) {
            webView = new WebView(context);
            // onPageFinished can fire more than once for one WebView, for example after a
            // redirect; onRendered ignores a repeat of the same view.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    onRendered(view);
                }
            });
            webView.loadUrl(creative.url);
        } else {
            ImageLoader.load(context, null, creative.url, new ImageLoadListener() {
                @Override
                public void onFailure(int errCode, String errMsg, String url) {
                    // A failed image load reports onIdle instead of onLoaded, and adView stays
                    // null.
                    if (!destroyed && viewListener != null) {
                        viewListener.onIdle();
                    }
                }

                @Override
                public void onSuccess(Bitmap bitmap, CachedFile cachedFile) {
                    // This callback does not check destroyed itself; onRendered does, so a bitmap
                    // that arrives after destroy is dropped.
                    BitmapAdView image = new BitmapAdView(context);
                    image.setImageBitmap(bitmap);
                    onRendered(image);
                }
            });
        }
        return true;
    }

    private void onRendered(View view) {
        // Returns early after destroy or when the same view renders again, so onLoaded and onOpen
        // are reported once per distinct view.
        if (destroyed || adView == view) {
            return;
        }
        adView = view;
        // Taps go only to onTap; opening the ad is left to the listener.
        view.setOnClickListener(v -> {
            if (viewListener != null) {
                viewListener.onTap();
            }
        });
        if (viewListener != null) {
            viewListener.onLoaded();
            viewListener.onOpen();
        }
    }

    @Override
    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        // For an HTML creative adView is this same WebView, so it is destroyed first and then
        // detached from its parent below.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        if (adView != null) {
            ViewUtils.removeFromParent(adView);
            adView = null;
        }
        // Sent only once, since the destroyed check at the top stops any repeat call.
        if (viewListener != null) {
            viewListener.onDismiss();
        }
    }

    /**
     * The creative's view time is counted by its impression; nothing more is reported.
     */
    @Override
    public void reportViewTime() {
    }
}
