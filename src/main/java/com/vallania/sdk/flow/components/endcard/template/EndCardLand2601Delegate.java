/*
 * Applies the visual states of the 2601 landscape layer, writing straight into that layer's public
 * fields. showImageState reveals the main image using the cached bitmap. showFallbackState hides
 * it and falls back to a gradient, and setImage fills the background view. Both state methods
 * first check the shared destroyed flag, so they touch no view after release.
 */
package com.vallania.sdk.flow.components.endcard.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.vallania.sdk.ads.banner.ErrorMessageFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;

/**
 * 横屏落地页模板 2601 的状态回调，直接访问模板层的字段和方法
 */
public final class EndCardLand2601Delegate implements EndCardTemplateHost {

    public final EndCardLand2601Layer l;

    //  构造
    public EndCardLand2601Delegate(EndCardLand2601Layer outer) {
        this.l = outer;
    }

    // region 状态回调
    @Override
    public void showImageState() {
        try {
            if (l.stateHolder.destroyed.get()) {
                return;
            }
            // State 0 makes the layer's hasMainImage report true.
            l.state = 0;
            if (l.ctaContainer != null) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) l.ctaContainer.getLayoutParams();
                if (lp != null) {
                    // The CTA area gets weight 8 here, against 4 in the fallback layout set by
                    // adjustWeights.
                    lp.weight = 8;
                    l.ctaContainer.setLayoutParams(lp);
                }
            }
            if (l.mainImageContainer != null) {
                l.mainImageContainer.setVisibility(View.VISIBLE);
            }
            // The image is set only if a bitmap was cached. Otherwise the container becomes
            // visible but the image view keeps its earlier content and visibility.
            if (l.mainImage != null && l.stateHolder.cachedBitmap != null) {
                l.mainImage.setImageBitmap(l.stateHolder.cachedBitmap);
                l.mainImage.setVisibility(View.VISIBLE);
            }
            if (l.infoContainer != null) {
                l.infoContainer.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams infoParams = l.infoContainer.getLayoutParams();
                if (infoParams instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) infoParams).weight = 1;
                    l.infoContainer.setLayoutParams(infoParams);
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [EndCardLand2601Layer] showWithImageState Failed: ", e));
        }
    }

    @Override
    public void showFallbackState() {
        try {
            if (l.stateHolder.destroyed.get()) {
                return;
            }
            // State 1 makes hasMainImage false. adjustWeights then hides the image container and
            // sets the CTA weight to 4.
            l.state = 1;
            l.adjustWeights();
            if (l.infoContainer != null) {
                l.infoContainer.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
        }
        // This sits outside the try, so the gradient is applied even if the steps above throw.
        // applyBackground does its own destroyed check.
        l.applyBackground();
    }

    // endregion --------------------------------------------------------

    // region 视图/上下文
    @Override
    public void setImage(Bitmap bitmap) {
        // The bitmap goes to the background view, not the main image. A later applyBackground call
        // replaces it with the gradient.
        if (l.blurBackground != null) {
            l.blurBackground.setImageBitmap(bitmap);
            l.blurBackground.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void collapseLayout() {
        l.applyBackground();
    }

    @Override
    public Context getContext() {
        return l.rootView != null ? l.rootView.getContext() : null;
    }
    // endregion --------------------------------------------------------
}
