/*
 * Builds the landscape card for template 2601 from the response's template data: a background, a
 * rounded main image and an info block with title, price, savings, sold count and a CTA. initLayer
 * inflates the layout, caches the views and sets the no-image layout with a gradient. It then
 * hands the text views to stateHolder to fill and asks stateHolder to load the main image with
 * delegate as host, which switches the layout between the image and fallback states. The destroyed
 * flag in stateHolder is checked by those state switches and by every click handler. setListener
 * binds four click targets, and getActivity releases stateHolder and drops all views.
 */
package com.vallania.sdk.flow.components.endcard.template;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallania.sdk.ResourceIds;
import com.vallania.sdk.ads.banner.ErrorMessageFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.base.network.bean.TemplateData;
import com.vallania.sdk.flow.components.BaseFullscreenContainer;
import com.vallania.sdk.flow.components.endcard.EndCardActionHandler;
import com.vallania.sdk.flow.components.endcard.EndCardMarker;
import com.vallania.sdk.flow.components.endcard.EndCardPresenter;
import com.vallania.sdk.utils.weight.PriceTextView;

/**
 * 横屏落地页模板 2601 层
 * <p>
 * 横屏专属大图卡片视图，加载模糊背景 (blurBackground)、
 * 大图 (mainImage) 以及信息区（优惠券角标、标题、价格、销量、CTA 按钮）。
 * </p>
 */
public final class EndCardLand2601Layer extends EndCardTemplate {

    // region 状态
    public int state = 0;
    // endregion

    // region UI
    public View rootView;
    public ImageView blurBackground;
    public LinearLayout ctaContainer;
    public FrameLayout mainImageContainer;
    public ImageView mainImage;
    public LinearLayout infoContainer;
    public TextView ctaButton;
    public TextView titleView;
    public PriceTextView priceView;
    public TextView savePriceView;
    public TextView soldCountView;
    // endregion

    // region 数据委托
    public final EndCardDelegate stateHolder = new EndCardDelegate();
    /**
     * The delegate is created with this layer so it can write to its fields. It is passed to
     * stateHolder.loadMainImage as the host for image results.
     */
    public final EndCardLand2601Delegate delegate = new EndCardLand2601Delegate(this);
    // endregion

    // region 外部初始化入口
    @Override
    public void initLayer(FrameLayout parentContainer, BaseFullscreenContainer.ContainerCallback containerCallback, AdResponse adResponse) {
        try {
            TemplateData td = (adResponse != null) ? adResponse.getTemplateData() : null;
            // The callback and template data go to stateHolder before any view work, so its fill
            // and load steps can read them. td is null when the response is null.
            stateHolder.containerCallback = containerCallback;
            stateHolder.templateData = td;
            if (td != null) {
                td.getCouponCode();
            }
            // attachToRoot is true, so rootView is parentContainer itself, and the root click
            // listener later sits on that container.
            rootView = LayoutInflater.from(parentContainer.getContext()).inflate(ResourceIds.layout.layout_zm_endcard_land_2601, parentContainer, true);
            findViews();
            // The card starts in the no-image layout: image container gone, CTA weight 4 and a
            // gradient background. showImageState can reverse this later.
            adjustWeights();
            applyBackground();
            // This must follow findViews, because it passes the views that findViews cached. Any
            // view not in the layout is passed as null.
            stateHolder.fillViews(priceView, savePriceView, soldCountView, titleView, ctaButton, rootView);
            stateHolder.loadMainImage(delegate);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [EndCardLand2601Layer] init Failed: ", e));
        }
    }

    @Override
    public View getContentView() {
        return rootView;
    }

    @Override
    public boolean hasMainImage() {
        // Reads state at call time. createLayer calls this right after initLayer, so the tracked
        // value is true unless the fallback state was applied before then.
        return state == 0;
    }
    // endregion

    // region 内部辅助
    public void applyBackground() {
        try {
            // Skipped once released or when the background view is missing. Otherwise it
            // overwrites any bitmap set through the delegate's setImage.
            if (stateHolder.destroyed.get() || blurBackground == null) {
                return;
            }
            // 深色竖向渐变作为背景
            blurBackground.setImageDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{Color.parseColor("#1A1A1A"), Color.parseColor("#333333")}));
            blurBackground.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {
        }
    }

    public void adjustWeights() {
        try {
            if (mainImageContainer != null) {
                // GONE rather than INVISIBLE, so the image container gives up its space to the
                // remaining children.
                mainImageContainer.setVisibility(View.GONE);
            }
            if (ctaContainer != null) {
                // The cast assumes the CTA container sits in a LinearLayout. If it does not, the
                // cast throws and the catch leaves the weights unchanged.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ctaContainer.getLayoutParams();
                if (lp != null) {
                    lp.weight = 4;
                    ctaContainer.setLayoutParams(lp);
                }
            }
        } catch (Exception ignored) {
        }
    }

    public void findViews() {
        try {
            if (rootView == null) {
                return;
            }
            ctaContainer = rootView.findViewById(ResourceIds.id.endcard_cta_view);
            blurBackground = rootView.findViewById(ResourceIds.id.blur_background);
            mainImageContainer = rootView.findViewById(ResourceIds.id.main_image_container);
            mainImage = rootView.findViewById(ResourceIds.id.main_image);
            ImageView couponIcon = rootView.findViewById(ResourceIds.id.coupon_icon);
            infoContainer = rootView.findViewById(ResourceIds.id.info_container);
            ctaButton = rootView.findViewById(ResourceIds.id.endcard_cta_button);
            titleView = rootView.findViewById(ResourceIds.id.zm_template_title);
            priceView = rootView.findViewById(ResourceIds.id.zm_ad_price);
            savePriceView = rootView.findViewById(ResourceIds.id.zm_ad_save_price);
            soldCountView = rootView.findViewById(ResourceIds.id.zm_ad_sold_count_display);
            if (mainImage != null) {
                // Converts 12dp to pixels; on a density-3 screen the radius is 36px.
                float radius = 12f * mainImage.getResources().getDisplayMetrics().density;
                mainImage.setOutlineProvider(new RoundedOutlineProvider(radius));
                // Clipping to the outline is what makes the drawn image's corners actually round.
                mainImage.setClipToOutline(true);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [EndCardLand2601Layer] findViews Failed: ", e));
        }
    }
    // endregion

    // region 回调
    @Override
    public void setListener(EndCardActionHandler handler) {
        // With no handler, none of the four listeners is set.
        if (handler == null) {
            return;
        }
        try {
            if (ctaContainer != null) {
                ctaContainer.setOnClickListener(v -> onCtaViewClick(handler, v));
            }
            if (ctaButton != null) {
                ctaButton.setOnClickListener(v -> onCtaClick(handler, v));
            }
            if (mainImage != null) {
                mainImage.setOnClickListener(v -> onImageClick(handler, v));
            }
            if (rootView != null) {
                // Set on the root so that taps outside the CTA, button and image reach
                // handleContainerClick. Clickable children take their own taps first.
                rootView.setOnClickListener(v -> onContainerClick(handler, v));
            }
        } catch (Exception ignored) {
        }
    }

    public void onCtaViewClick(EndCardMarker marker, View v) {
        try {
            // Ignored after release or when the 'endcard_cta_view' style is off. A null marker
            // makes the call throw, and the exception is logged.
            if (stateHolder.destroyed.get() || !isStyleEnabled("endcard_cta_view")) {
                return;
            }
            EndCardActionHandler actionHandler = (EndCardActionHandler) marker;
            actionHandler.handleCtaClick();
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [EndCard 2601 Layer] onCtaClick Failed: ", e));
        }
    }

    public void onCtaClick(EndCardMarker marker, View v) {
        try {
            // Same gating as the CTA area, but keyed on 'endcard_cta_button'.
            if (stateHolder.destroyed.get() || !isStyleEnabled("endcard_cta_button")) {
                return;
            }
            EndCardActionHandler actionHandler = (EndCardActionHandler) marker;
            actionHandler.handleCtaClick();
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [EndCardLand2601Layer] onCtaClick Failed: ", e));
        }
    }

    public void onImageClick(EndCardMarker marker, View v) {
        try {
            if (stateHolder.destroyed.get()) {
                return;
            }
            EndCardActionHandler actionHandler = (EndCardActionHandler) marker;
            // An image tap does not trigger the CTA; it only tracks a click. The click is named
            // 'endcard2_click' when presenterType is 2 and 'endcard_click' otherwise.
            EndCardPresenter presenterDelegate = actionHandler.presenter;
            String eventName = presenterDelegate.presenterType == 2 ? "endcard2_click" : "endcard_click";
            presenterDelegate.trackClick(eventName, null);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [EndCardLand2601Layer] onImageClick Failed: ", e));
        }
    }

    public void onContainerClick(EndCardMarker marker, View v) {
        try {
            if (stateHolder.destroyed.get()) {
                return;
            }
            EndCardActionHandler actionHandler = (EndCardActionHandler) marker;
            actionHandler.handleContainerClick();
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [EndCardLand2601Layer] onContainerClick Failed: ", e));
        }
    }
    // endregion

    // region 释放
    @Override
    public void getActivity() {
        try {
            // stateHolder is released before the views are dropped. Everything sits in one try, so
            // an exception stops the rest of the clean-up.
            stateHolder.release();
            reset();
            if (blurBackground != null) {
                blurBackground.setImageDrawable(null);
            }
            if (mainImage != null) {
                mainImage.setImageDrawable(null);
            }
            blurBackground = null;
            ctaContainer = null;
            mainImageContainer = null;
            mainImage = null;
            infoContainer = null;
            ctaButton = null;
            titleView = null;
            priceView = null;
            savePriceView = null;
            soldCountView = null;
            rootView = null;
        } catch (Exception ignored) {
        }
    }
    // endregion
}
