/*
 * Handles the outcome of loading one candidate creative's image. On failure it asks the presenter
 * to schedule the next candidate; on success it builds the ad view. An image creative becomes a
 * BitmapAdView showing the bitmap, and an HTML creative becomes a WebView pointed at the cached
 * file's local path. The view is sized to fit the screen, wrapped in a TouchFrameLayout with a
 * click listener, and stored in the presenter's adContent and contentView fields, and then the
 * callback is told onLoaded. If no view could be built, the callback gets onLoadFailed and no
 * further candidate is tried.
 */
package com.talmevex.adsdk.ad.interstitial.nativead.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.talmevex.adsdk.base.imageloader.CachedFile;
import com.talmevex.adsdk.base.imageloader.ImageLoadListener;
import com.talmevex.adsdk.base.common.utils.DisplayUtils;
import com.talmevex.adsdk.base.view.BitmapAdView;
import com.talmevex.adsdk.inner.data.model.ad.AdGroup.AdCreative;

import java.io.File;
import java.net.URI;

/**
 * Holds the CandidateLoader that started the load, and reads its presenter, context, remaining
 * list and index.
 */
final class CandidateLoadListener implements ImageLoadListener {
    final CandidateLoader loader;

    public CandidateLoadListener(CandidateLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onFailure(int errCode, @NonNull String errMsg, String url) {
        // Moves to the next candidate with an index one higher. The remaining list has already
        // lost the failed creative, so the chain ends once it is empty.
        NativeAdPresenter.loadCandidatesFor(this.loader.presenter, this.loader.context, this.loader.remaining, this.loader.presenter.currentCreative, this.loader.index + 1);
    }

    @Override
    public final void onSuccess(@NonNull Bitmap bitmap, @NonNull CachedFile cachedFile) {
        NativeAdPresenter presenter = loader.presenter;
        Context context = loader.context;
        // CandidateLoader.run sets currentCreative just before the load begins, so it is the
        // creative this bitmap belongs to.
        AdCreative creative = presenter.currentCreative;
        WebView webView = null;
        View contentView = null;

        if (creative.isImage()) {
            BitmapAdView imageView = new BitmapAdView(context);
            imageView.setImageBitmap(bitmap);
            // The touch tracker turns a short tap on the image into a click through
            // presenter.present.
            imageView.setOnTouchListener(presenter.new TouchTracker(context, creative));

            contentView = imageView;
        } else if (creative.isHtml()) {
            String path = cachedFile.path;
            boolean fileLoaded = false;

            // Any exception while building the WebView is swallowed, which leaves contentView
            // null, so the load is reported as failed below.
            try {
                URI uri = null;
                File file = new File(path);
                // If the cached file is missing, no WebView is made and contentView stays null,
                // which ends the chain with onLoadFailed instead of trying another candidate.
                if (file.exists()) {
                    uri = file.toURI();
                    fileLoaded = true;
                }

                if (fileLoaded) {
                    webView = new WebView(context);
                    // File access is allowed so the WebView can open the local copy, while access
                    // from file URLs to other files or origins stays off.
                    webView.getSettings().setAllowFileAccess(true);
                    webView.getSettings().setAllowFileAccessFromFileURLs(false);
                    webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
                    if ("file".equalsIgnoreCase(uri.getScheme())) {
                        webView.getSettings().setJavaScriptEnabled(false);
                    } else {
                        webView.getSettings().setJavaScriptEnabled(true);
                    }

                    webView.loadUrl(uri.toString());
                    webView.getSettings().setLoadWithOverviewMode(true);
                    webView.getSettings().setUseWideViewPort(true);
                    webView.setOnTouchListener(presenter.new TouchTracker(context, creative));
                    // Kept on the presenter so destroy can detach the touch listener and release
                    // the WebView.
                    presenter.webView = webView;
                }

                contentView = webView;
            } catch (Exception ignored) {
            }

        }

        if (contentView != null) {

            // The bitmap's pixel size drives the layout for both kinds of creative, including
            // HTML.
            int originalWidth = bitmap.getWidth();
            int originalHeight = bitmap.getHeight();

            // 当获取不到Bitmap的实际尺寸时，根据计算出的DP值，转换为像素值
            if (originalWidth <= 0 || originalHeight <= 0) {
                originalWidth = DisplayUtils.dpToPx(context, creative.widthDp);
                originalHeight = DisplayUtils.dpToPx(context, creative.heightDp);
            }

            // 获取屏幕尺寸并计算缩放适配参数
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float screenWidth = displayMetrics.widthPixels;
            float screenHeight = DisplayUtils.getScreenHeight(context);

            // 缩放到全屏宽度，确保尺寸有效后再处理
            if (screenWidth > 0 && screenHeight > 0) {
                // 按宽度缩放计算高度
                float newHeight = originalHeight * screenWidth / (float) originalWidth;

                // 如果缩放高度超过屏幕高度，则按高度缩放（Fit Inside模式）
                if (newHeight > screenHeight) {
                    // Example: a 400x1200 bitmap on a 1080x1920 screen gives a width-fit height of
                    // 3240, which is more than 1920, so the width becomes 400*1920/1200 = 640 and
                    // the view is 640x1920. A 600x400 bitmap stays width-fit at 1080x720.
                    screenWidth = originalWidth * screenHeight / (float) originalHeight; // 用 screenWidth 复用变量存储适配后宽度
                    newHeight = screenHeight;
                }
                // 更新原始尺寸变量为适配后的尺寸
                originalWidth = (int) screenWidth;
                originalHeight = (int) newHeight;
            }

            // 创建布局参数（使用计算出的尺寸或默认全屏）
            FrameLayout.LayoutParams params;
            if (originalWidth > 0 && originalHeight > 0) {
                params = new FrameLayout.LayoutParams(
                        originalWidth,
                        originalHeight,
                        Gravity.CENTER
                );
            } else {
                // Reached when the sized dimensions are not positive, so the content fills the
                // container instead.
                params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                );
            }

            NativeAdPresenter.TouchFrameLayout container = presenter.new TouchFrameLayout(context);
            // The container click only covers touches that the content view does not consume, and
            // it reports the frame's own recorded touch points.
            container.setOnClickListener(new ContainerClickListener(presenter, context, container));

            // adContent holds the inner creative view, while contentView holds the wrapper that
            // getView returns and isReady checks.
            presenter.adContent = contentView;
            container.addView(contentView, params);
            presenter.contentView = container;
            if (presenter.callback != null) {
                // Setting shown stops reportViewTime from reporting a cancel later; nothing is set
                // when callback is null.
                presenter.shown = true;
                long elapsed = SystemClock.elapsedRealtime();
                presenter.callback.onLoaded();
            }

        } else {
            if (presenter.callback != null) {
                // Setting failed likewise stops a later cancel report.
                presenter.failed = true;
                long elapsed = SystemClock.elapsedRealtime();
                presenter.callback.onLoadFailed();
            }

        }
    }
}
