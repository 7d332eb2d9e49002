/*
 * Fills an end-card template's text views from TemplateData and drives its main image.
 * loadMainImage asks the container callback to download the image URL. onImageFetched decodes the
 * file, keeps the original bitmap and posts the host's image state, while a background task blurs
 * a copy and hands the result to applyImage. A missing input or a failed download leads to the
 * host's fallback state. The destroyed flag is checked along the way so late callbacks do nothing
 * after release, and release recycles both bitmaps only once.
 */
package com.vallania.sdk.flow.components.endcard.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.vallania.sdk.ResourceIds;
import com.vallania.sdk.ads.banner.ErrorMessageFormatter;
import com.vallania.sdk.base.common.LogMessageBuilder;
import com.vallania.sdk.base.common.executor.BackgroundDispatcher;
import com.vallania.sdk.base.common.executor.ThreadSwitcher;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.util.BitmapUtil;
import com.vallania.sdk.base.common.util.ViewRecycler;
import com.vallania.sdk.base.network.bean.TemplateData;
import com.vallania.sdk.flow.api.ApiCallConfig;
import com.vallania.sdk.flow.components.BaseFullscreenContainer;
import com.vallania.sdk.flow.components.video.template.SavingsCalculator;
import com.vallania.sdk.utils.weight.PriceTextView;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * EndCard 2601 委托类
 */
public final class EndCardDelegate {
    /**
     * Used only to issue the image download. Cleared on release.
     */
    public BaseFullscreenContainer.ContainerCallback containerCallback;
    public TemplateData templateData;
    /**
     * Holds the blurred background handed to the host. Recycled on release.
     */
    public Bitmap imageBitmap;
    /** 缓存原图，用于图片状态展示 */
    public Bitmap cachedBitmap;

    /**
     * Set once by release. Download and blur results can arrive after the card is gone, so the
     * callbacks check this flag.
     */
    public final AtomicBoolean destroyed = new AtomicBoolean(false);

    /**
     * 填充文案信息
     */
    public final void fillViews(PriceTextView mPriceTextView, TextView mPriceSave, TextView mPrice,
                          TextView mTitle, TextView mButton, View mainImageContainer) {
        try {
            if (templateData == null) return;

            // The context comes from mainImageContainer. Passing null for it skips all filling,
            // even for the views that were supplied.
            Context ctx = mainImageContainer != null ? mainImageContainer.getContext() : null;
            if (ctx == null) return;

            // A single theme color is used for both the currency symbol and the price.
            int color = ctx.getResources().getColor(ResourceIds.color.zm_template_theme_color);

            if (mPriceTextView != null) {
                String currency = templateData.getCurrency();
                if (currency != null) {
                    mPriceTextView.setSymbol(currency);
                }
                mPriceTextView.setSymbolSize(14.0F);
                mPriceTextView.setSymbolColor(color);

                String price = templateData.getPrice();
                if (price != null) {
                    mPriceTextView.setPrice(price);
                }
                mPriceTextView.setPriceColor(color);
                mPriceTextView.setPriceSize(24.0F);
                mPriceTextView.setBold(true);
                mPriceTextView.requestLayout();
                mPriceTextView.invalidate();
            }

            if (mPriceSave != null) {
                // If the calculator returns empty text, the savings line is hidden. Otherwise the
                // template string is filled with the currency and the savings text.
                String savingsText = SavingsCalculator.calculate(
                        templateData.getPrice(),
                        templateData.getOriginalPrice());
                if (TextUtils.isEmpty(savingsText) || mainImageContainer == null) {
                    mPriceSave.setVisibility(View.GONE);
                } else {
                    mPriceSave.setText(String.format(
                            mainImageContainer.getResources().getString(ResourceIds.string.vallania_ad_template_save),
                            templateData.getCurrency(),
                            savingsText
                    ));
                }
            }

            if (mPrice != null) {
                String priceDescribe = templateData.getSoldCountDisplay();
                // An empty sold-count text hides its view. A null title, by contrast, just leaves
                // the title text unchanged.
                if (!TextUtils.isEmpty(priceDescribe)) {
                    mPrice.setText(priceDescribe);
                } else {
                    mPrice.setVisibility(View.GONE);
                }
            }

            if (mTitle != null) {
                String title = templateData.getTitle();
                if (title != null) {
                    mTitle.setText(title);
                }
            }

            if (mButton != null) {
                String buttonText = templateData.getCtaText();
                // A null or empty CTA text falls back to the literal View More.
                mButton.setText(TextUtils.isEmpty(buttonText) ? "View More" : buttonText);
                ViewRecycler.applyButtonAnimation(templateData.getButtonAnimationType(), mButton);
            }
        } catch (Throwable e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    LogMessageBuilder.build("    >> [EndCard2601Delegate] fillViews Failed: ", e));
        }
    }

    /**
     * 下载主图并渲染
     */
    public final void loadMainImage(EndCardTemplateHost host) {
        try {
            // Without data or a callback there is nothing to download, so the host goes straight
            // to the fallback state.
            if (templateData == null || containerCallback == null) {
                host.showFallbackState();
                return;
            }
            String imageUrl = templateData.getImageUrl();
            if (TextUtils.isEmpty(imageUrl)) {
                host.showFallbackState();
                return;
            }

            // The download request carries only the image URL, under the key file_url.
            HashMap downloadFileParams = new HashMap<>();
            downloadFileParams.put("file_url", imageUrl);
            ApiCallConfig downloadFileConfig = new ApiCallConfig(
                    "@{Storage.downloadFile()}",
                    true
            );
            downloadFileConfig.parameters = downloadFileParams;

            // The callback result goes to onImageFetched, which treats anything other than an
            // existing File as a failure.
            containerCallback.callApi(downloadFileConfig, data ->
                    onImageFetched(host, data));
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [EndCard2601Delegate] loadMainImage Failed: ", e));
            host.showFallbackState();
        }
    }

    public final void onImageFetched(EndCardTemplateHost host, Object object) {
        try {
            // Drops results that arrive after release.
            if (destroyed.get()) return;
            if (object instanceof File && ((File) object).exists()) {
                File file = (File) object;
                //下载成功
                Bitmap bitmap = BitmapUtil.decodeFile(file);
                if (bitmap != null) {
                    // 保存原图 bitmap
                    this.cachedBitmap = bitmap;

                    // The image state and the blur task start independently, so the sharp image
                    // and the blurred background can reach the host in either order.
                    BackgroundDispatcher.instance.post(() -> onDownloadSuccess(host, bitmap));
                    prepareBlurBackground(host, bitmap);
                    return;
                }
            }
            // Reached when the result is not an existing file or when decoding returns null.
            BackgroundDispatcher.instance.post(() -> onDownloadFailed(host));
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [EndCard2601Delegate] loadMainImage callback Failed: ", e));
            BackgroundDispatcher.instance.post(() -> onDownloadFailed(host));
        }
    }

    /**
     * 图片下载失败，切换至降级显示
     */
    public final void onDownloadFailed(EndCardTemplateHost host) {
        if (destroyed.get()) return;
        host.showFallbackState();
    }

    /**
     * 图片下载成功，切换到图片模式
     */
    public final void onDownloadSuccess(EndCardTemplateHost host, Bitmap bitmap) {
        if (destroyed.get()) return;
        host.showImageState();
    }

    /** 应用毛玻璃背景 */
    public final void prepareBlurBackground(EndCardTemplateHost host, Bitmap bitmap) {
        if (destroyed.get()) return;
        // The blur runs in its own BackgroundDispatcher task, and its outcome goes to the callback
        // set below.
        BackgroundDispatcher<Bitmap> task = new BackgroundDispatcher<>(() ->
                applyBlurBackground(host, bitmap));
        task.callback = new BackgroundDispatcher.Callback<Bitmap>() {
            @Override
            public void onSuccess(Bitmap result) {
                applyImage(host, result);
            }

            @Override
            public void onFailure(Throwable t) {
                // An error thrown in the task leads to fallback. A null result from
                // applyBlurBackground instead goes to applyImage, which collapses the layout.
                showFallbackImage(host);
            }
        };
        task.start();
    }

    public final Bitmap applyBlurBackground(EndCardTemplateHost host, Bitmap bitmap) {
        try {
            if (destroyed.get()) return null;
            Context ctx = host.getContext();
            // The blur works on a mutable ARGB_8888 copy, which leaves cachedBitmap intact for the
            // main image view.
            Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            if (copy == null) return null;

            // Uses the context-based blur when the host has a context, and the context-free one
            // otherwise.
            if (ctx != null) {
                return BitmapUtil.blur(copy, ctx);
            } else {
                return BitmapUtil.blur(copy);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [EndCard2601Delegate] applyBlurBackground Failed: ", e));
            return null;
        }
    }

    /**
     * 回调给 host
     */
    public final void applyImage(EndCardTemplateHost host, Bitmap blurredBg) {
        // A blurred bitmap that arrives after release is recycled here, because release has
        // already run and never saw it.
        if (destroyed.get()) {
            if (blurredBg != null && !blurredBg.isRecycled()) {
                blurredBg.recycle();
            }
            return;
        }

        // A null result comes from a failed copy, a blur error, or a destroy during the task. In
        // that case the host collapses its layout instead of receiving an image.
        if (blurredBg != null) {
            imageBitmap = blurredBg;
            host.setImage(blurredBg);
        } else {
            host.collapseLayout();
        }
    }

    public final void showFallbackImage(EndCardTemplateHost host) {
        if (destroyed.get()) {
            return;
        }

        host.showFallbackState();
    }


    /**
     * 释放资源
     */
    public final void release() {
        // compareAndSet runs the cleanup only once, even if release is called again or
        // concurrently.
        if (destroyed.compareAndSet(false, true)) {
            try {
                if (imageBitmap != null && !imageBitmap.isRecycled()) {
                    imageBitmap.recycle();
                }
                imageBitmap = null;

                if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
                    cachedBitmap.recycle();
                }
                cachedBitmap = null;
                // With these cleared, a later loadMainImage goes straight to showFallbackState.
                containerCallback = null;
                templateData = null;
            } catch (Exception e) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                        ErrorMessageFormatter.format("    >> [EndCard2601Delegate] destroy Failed: ", e));
            }
        }
    }
}
