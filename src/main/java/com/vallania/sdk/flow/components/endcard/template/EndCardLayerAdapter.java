/*
 * Lets EndCardDelegate drive an EndCardLayer2601 through the EndCardTemplateHost calls by writing
 * directly to the layer's views and layerType. The image state sets layerType to 0, sizes the CTA
 * by weight and shows the cached original bitmap. The fallback state sets layerType to 2 and lets
 * the layer adjust its CTA. Both states reveal the info container.
 */
package com.vallania.sdk.flow.components.endcard.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.vallania.sdk.ads.banner.ErrorMessageFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;

/**
 * 适配器：EndCardLayer2601 作为 EndCardTemplateHost
 */
public final class EndCardLayerAdapter implements EndCardTemplateHost {

    public final EndCardLayer2601 layer;

    public EndCardLayerAdapter(EndCardLayer2601 layer) {
        this.layer = layer;
    }

    @Override
    public void showImageState() {
        try {
            // Checks the layer's own delegate, so late download callbacks leave a released layer
            // untouched.
            if (layer.delegate.destroyed.get()) return;

            // 切换到图片状态
            layer.layerType = 0;

            // 调整CTA布局
            if (layer.ctaView != null) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layer.ctaView.getLayoutParams();
                if (layoutParams != null) {
                    // A height of 0 with weight 8 lets the parent LinearLayout size the CTA by its
                    // weight share.
                    layoutParams.height = 0;
                    layoutParams.weight = 8;
                    layer.ctaView.setLayoutParams(layoutParams);
                }
            }

            // mainImageContainer 显示
            if (layer.mainImageContainer != null) {
                layer.mainImageContainer.setVisibility(View.VISIBLE);
            }
            // mainImage 显示
            if (layer.mainImage != null && layer.delegate.cachedBitmap != null) {
                // Shows the original, unblurred bitmap. The blurred one reaches blurBackground
                // through setImage.
                layer.mainImage.setImageBitmap(layer.delegate.cachedBitmap);
                layer.mainImage.setVisibility(View.VISIBLE);
            }

            // infoContainer 显示
            if (layer.infoContainer != null) {
                layer.infoContainer.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [EndCard 2601 Layer] showWithImageState Failed: ", e));
        }
    }

    @Override
    public void showFallbackState() {
        try {
            if (layer.delegate.destroyed.get()) return;

            // 切换到降级状态
            layer.layerType = 2;

            // 调用 CTA 高度调整函数
            layer.adjustCtaLayout();

            if (layer.infoContainer != null) {
                layer.infoContainer.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignore) {}
        // This call sits outside the try and after the destroyed check. It therefore runs even for
        // a released delegate or when the steps above fail.
        layer.applyBlurBackground();
    }

    @Override
    public Context getContext() {
        // Returns null when the layer has no root view, and the delegate then blurs without a
        // context.
        return layer.rootView != null ? layer.rootView.getContext() : null;
    }

    @Override
    public void collapseLayout() {
        layer.applyBlurBackground();
    }

    @Override
    public void setImage(Bitmap bitmap) {
        // 设置毛玻璃上层
        if (layer.blurBackground != null) {
            layer.blurBackground.setImageBitmap(bitmap);
            layer.blurBackground.setVisibility(View.VISIBLE);
        }
    }
}
