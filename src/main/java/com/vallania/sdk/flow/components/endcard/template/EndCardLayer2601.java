/*
 * Builds a template-driven end card. initLayer passes the callback and template data to an
 * EndCardDelegate, inflates a fixed layout and looks up its views. It then collapses the main
 * image area, paints a gradient background, and lets the delegate fill the price, title and CTA
 * views and work with an adapter that points back at this layer. The delegate's destroyed flag is
 * state shared with every click handler and the background painter, and clicks and painting stop
 * once it is set. getActivity releases the delegate, clears the images and drops every view
 * reference.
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
import com.vallania.sdk.base.common.util.ViewRecycler;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.base.network.bean.TemplateData;
import com.vallania.sdk.flow.components.BaseFullscreenContainer;
import com.vallania.sdk.flow.components.endcard.EndCardActionHandler;
import com.vallania.sdk.flow.components.endcard.EndCardMarker;
import com.vallania.sdk.flow.components.endcard.EndCardPresenter;
import com.vallania.sdk.utils.weight.PriceTextView;

/**
 * EndCard 2601 布局 layer
 */
public final class EndCardLayer2601 extends EndCardTemplate {

    /**
     * View handles assigned by findViews; any of them can be null, and each user checks before
     * touching it.
     */
    public ImageView blurBackground;
    public LinearLayout ctaView;
    public FrameLayout mainImageContainer;
    public ImageView mainImage;
    public LinearLayout infoContainer;
    public TextView ctaButton;
    public TextView titleView;
    public PriceTextView priceView;
    public TextView savePriceView;
    public TextView soldCountView;
    public View rootView;

    /**
     * 布局类型
     */
    public int layerType = 0;

    /**
     * Receives the callback, template data and views in initLayer; its destroyed flag gates
     * painting and clicks in this layer.
     */
    public final EndCardDelegate delegate = new EndCardDelegate();
    /**
     * Adapter built around this layer and handed to the delegate's loadMainImage.
     */
    public final EndCardLayerAdapter eventHandler = new EndCardLayerAdapter(this);

    @Override
    public final void initLayer(FrameLayout parentContainer,
                          BaseFullscreenContainer.ContainerCallback callback,
                          AdResponse adResponse) {
        try {
            // A null response yields null template data, which the delegate still receives.
            TemplateData data = adResponse != null ? adResponse.getTemplateData() : null;

            delegate.containerCallback = callback;
            delegate.templateData = data;
            if (data != null) {
                data.getCouponCode();
            }

            // 加载 EndCard 2601 布局
            rootView = LayoutInflater.from(parentContainer.getContext()).inflate(
                    ResourceIds.layout.layout_zm_endcard_2601,
                    parentContainer,
                    true);

            // 查找视图
            findViews();

            // 调整布局
            adjustCtaLayout();

            // 设置模糊背景和渐变色
            applyBlurBackground();

            // Runs after findViews so the delegate gets the looked-up views, any of which may be
            // null, together with the root.
            delegate.fillViews(priceView, savePriceView, soldCountView, titleView, ctaButton, rootView);

            // 绑定适配器
            delegate.loadMainImage(this.eventHandler);

        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [EndCard 2601 Layer] init Failed: ", e));
        }
    }

    /**
     * 应用模糊背景和渐变色
     */
    public final void applyBlurBackground() {
        try {
            // Skipped once the delegate is destroyed. Otherwise it paints a top-to-bottom gradient
            // between two fixed colours into the background view and makes that view visible.
            if (!delegate.destroyed.get() && blurBackground != null) {
                final GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{Color.parseColor("#1A1A1A"), Color.parseColor("#333333")});
                blurBackground.setImageDrawable(gradientDrawable);
                blurBackground.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 调整 CTA 布局
     */
    public final void adjustCtaLayout() {
        try {
            // Hides the main image area, then gives the CTA view WRAP_CONTENT height with weight
            // 0. Its LinearLayout parent then sizes it to its content instead of giving it a share
            // of spare space. Any exception, including a failed cast of the layout params, is
            // swallowed.
            if (mainImageContainer != null) {
                mainImageContainer.setVisibility(View.GONE);
            }

            if (ctaView != null) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ctaView.getLayoutParams();
                if (params != null) {
                    params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    params.weight = 0;
                    ctaView.setLayoutParams(params);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 查找所有视图
     */
    public final void findViews() {
        try {
            // rootView is what inflate returned. With attachToRoot true that is the parent
            // container, so lookups search it.
            if (this.rootView == null) return;

            this.ctaView = this.rootView.findViewById(ResourceIds.id.endcard_cta_view);
            this.blurBackground = this.rootView.findViewById(ResourceIds.id.blur_background);
            this.mainImageContainer = this.rootView.findViewById(ResourceIds.id.main_image_container);
            this.mainImage = this.rootView.findViewById(ResourceIds.id.main_image);
            this.infoContainer = this.rootView.findViewById(ResourceIds.id.info_container);
            this.ctaButton = this.rootView.findViewById(ResourceIds.id.endcard_cta_button);
            this.titleView = this.rootView.findViewById(ResourceIds.id.zm_template_title);
            this.priceView = this.rootView.findViewById(ResourceIds.id.zm_ad_price);
            this.savePriceView = this.rootView.findViewById(ResourceIds.id.zm_ad_save_price);
            this.soldCountView = this.rootView.findViewById(ResourceIds.id.zm_ad_sold_count_display);
            if (null != this.mainImage) {
                // 设置 ImageView 圆角裁剪
                float cornerRadiusDp = 12;
                // Converts 12 dp to pixels: a density of 3.0 gives a 36 px radius, and a density
                // of 1.5 gives 18 px.
                float cornerRadius = cornerRadiusDp * this.mainImage.getResources().getDisplayMetrics().density;

                this.mainImage.setOutlineProvider(new RoundedOutlineProvider(cornerRadius));
                // Clipping to the outline makes the provider's shape bound what the image draws.
                this.mainImage.setClipToOutline(true);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [EndCard 2601 Layer] findViews Failed: ", e));
        }
    }

    @Override
    public final View getContentView() {
        return this.rootView;
    }

    @Override
    public final boolean hasMainImage() {
        // layerType starts at 0 and nothing in this class changes it, so this reports true unless
        // other code assigns the field.
        return this.layerType == 0;
    }

    @Override
    public final void setListener(EndCardActionHandler listener) {
        // A null listener binds nothing; the handlers cast and call the listener without their own
        // null check and rely on this guard.
        if (listener != null) {
            try {
                if (ctaView != null) {
                    ctaView.setOnClickListener(v -> onCtaViewClick(listener, v));
                }

                if (ctaButton != null) {
                    ctaButton.setOnClickListener(v -> onCtaButtonClick(listener, v));
                }

                // 主图点击
                if (mainImage != null) {
                    mainImage.setOnClickListener(v -> onImageClick(listener, v));
                }

                // 容器点击
                if (rootView != null) {
                    // Because rootView is the parent container, a tap inside it that no clickable
                    // child consumes reaches containerClick.
                    rootView.setOnClickListener(v -> onContainerClick(listener, v));
                }

            } catch (Exception ignored) {
            }
        }
    }

    /**
     * CTA View 点击
     */
    public final void onCtaViewClick(EndCardMarker endCardMarker, View v) {
        try {
            // Signals only while the delegate is not destroyed and the "endcard_cta_view" style
            // check passes.
            if (!delegate.destroyed.get() && isStyleEnabled("endcard_cta_view")) {
                ((EndCardActionHandler) endCardMarker).signalClick();
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [EndCard 2601 Layer] onCtaClick Failed: ", e));
        }
    }


    /**
     * CTA Button 点击
     */
    public final void onCtaButtonClick(EndCardMarker endCardMarker, View v) {
        try {
            // Same rule keyed on "endcard_cta_button".
            if (!delegate.destroyed.get() && isStyleEnabled("endcard_cta_button")) {
                ((EndCardActionHandler) endCardMarker).signalClick();
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [EndCard 2601 Layer] onCtaClick Failed: ", e));
        }
    }

    /**
     * 主图点击
     */
    public final void onImageClick(EndCardMarker endCardMarker, View v) {
        try {
            if (!delegate.destroyed.get()) {
                // Tracks rather than signals: presenterType 2 records "endcard2_click", and any
                // other type records "endcard_click".
                EndCardPresenter presenter = ((EndCardActionHandler) endCardMarker).presenter;
                presenter.trackClick(presenter.presenterType == 2 ? "endcard2_click" : "endcard_click", null);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [EndCard 2601 Layer] onImageClick Failed: ", e));
        }
    }

    /**
     * 容器点击
     */
    public final void onContainerClick(EndCardMarker endCardMarker, View v) {
        try {
            // Forwards a container click to the handler while the delegate is not destroyed.
            if (!delegate.destroyed.get()) {
                ((EndCardActionHandler) endCardMarker).containerClick();
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [EndCard 2601 Layer] onContainerClick Failed: ", e));
        }
    }

    @Override
    public final void getActivity() {
        try {
            // The delegate is released first, then the inherited reset runs. The images are
            // cleared and the CTA button is handed to ViewRecycler before every view field is
            // nulled.
            delegate.release();
            reset();

            // 清理背景
            if (blurBackground != null) {
                blurBackground.setImageDrawable(null);
            }
            if (mainImage != null) {
                mainImage.setImageDrawable(null);
            }

            ViewRecycler.recycle(ctaButton);

            blurBackground = null;
            ctaView = null;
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
}
