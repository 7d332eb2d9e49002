/*
 * Fullscreen video ad container that keeps the inflated layout views and applies per-component
 * template styles into styleMap. It binds taps on the close button, skip view, CTA components,
 * touch overlay and privacy icon to a VideoActionListener. Most taps pass through
 * handleClickWithPolicy, which drops them when the component's style marks it unclickable; they
 * may open a TouchPopupPresenter at the touch point or component center instead of acting
 * directly. Template 1200 routes taps by screen rectangles instead. The view fields must be set
 * before setListener, which performs the binding, and destroy releases dialogs, pending messages
 * and style state.
 */
package com.vallania.sdk.flow.components.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vallania.sdk.ResourceIds;
import com.vallania.sdk.ads.banner.ErrorMessageFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.setting.AdSettings2;
import com.vallania.sdk.base.common.video.view.VideoPlayerView;
import com.vallania.sdk.base.common.view.DisclaimerView;
import com.vallania.sdk.flow.components.AdActivity;
import com.vallania.sdk.flow.components.BaseFullscreenContainer;
import com.vallania.sdk.flow.components.FullscreenContainerInitConfig;
import com.vallania.sdk.flow.components.helper.ClickBinder;
import com.vallania.sdk.flow.components.video.popup.ExitConfirmDialogPresenter;
import com.vallania.sdk.flow.components.video.popup.TouchPopupPresenter;
import com.vallania.sdk.flow.components.video.template.BaseTemplateLayer;
import com.vallania.sdk.flow.components.video.template.TemplateStateManager;
import com.vallania.sdk.flow.components.video.template.style.ComponentStyleManager;
import com.vallania.sdk.flow.components.video.template.style.model.ComponentStyle;
import com.vallania.sdk.flow.components.video.template.style.model.Orientation;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.utils.OmsdkUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 全屏视频容器实现。
 *
 * <p>根据模板配置进行布局样式调整和点击交互绑定，点击事件交由外部监听器处理。
 * 内部持有 {@link ComponentStyleManager} 用于模板 View 样式应用。
 */
public final class FullscreenVideoContainer extends BaseFullscreenContainer implements VideoContainer {
    /**
     * Read by setupClickListeners, applyTemplateStyles and showExitConfirm; template id 1200
     * switches the click routing and disables styling.
     */
    public FullscreenContainerInitConfig config;

    public FrameLayout videoFrame;
    public FrameLayout touchOverlay;
    public ImageView volumeIcon;
    public View skipView;
    public View adView;
    public ImageView choiceView;
    public View placeholderView;
    public DisclaimerView disclaimerView;
    public BaseTemplateLayer templateContainer;
    public TextView titleView;
    public TextView descriptionView;
    public ProgressBar progressBar;
    /**
     * Shared with the touch popup presenter by setListener; every click handler here checks it for
     * null and does nothing without it.
     */
    public VideoActionListener listener;
    /**
     * Its popupEnabled flag decides whether close requests and center clicks show a popup instead
     * of acting directly.
     */
    public final TouchPopupPresenter clickPopupPresenter = new TouchPopupPresenter();
    /**
     * Also used by setRewardLeftTime to update its tip view, and released field by field in
     * destroy.
     */
    public final ExitConfirmDialogPresenter exitDialogPresenter = new ExitConfirmDialogPresenter();
    /**
     * Used to resolve CTA views by resource name and passed to the style manager; CTA binding is
     * skipped while it is null.
     */
    public FrameLayout rootView;

    /**
     * 触摸位置坐标，用于弹出浮层定位。
     * 由 touch_overlay 的 {@code OnTouchListener} 在 {@code ACTION_DOWN} 时记录。
     */
    public float touchX;
    public float touchY;

    /**
     * 模板组件样式管理器。
     */
    public final ComponentStyleManager templateStyler = new ComponentStyleManager();
    public final TemplateStateManager templateStateManager = new TemplateStateManager();
    /**
     * Main-thread handler owned by the container; destroy removes all of its pending callbacks and
     * messages.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 组件 ID 到组件样式的映射。
     */
    public final java.util.HashMap<String, ComponentStyle> styleMap =
            new java.util.HashMap<>();

    public FullscreenVideoContainer(AdActivity activity) {
        super(activity);
    }

    @Override
    public final Activity getActivity() {
        return activity;
    }

    // ==================== 点击事件处理 ====================

    public final void setupClickListeners() {
        // Without the ad view nothing is bound, so a listener set before the layout is ready
        // leaves every view unbound until setListener is called again.
        if (adView == null) return;
        try {
            if (closeButton != null) {
                // The close button ends the ad through onSkipButtonClick.
                closeButton.setOnClickListener(this::onSkipButtonClick);
            }

            if (skipView != null) {
                // The skip view is bound to replay.
                skipView.setOnClickListener(this::onReplayClick);
            }

            View videoView = templateContainer != null ? templateContainer.getVideoView() : null;
            // Template 1200 routes taps by position rather than by component.
            if (config != null && config.templateId == 1200) {
                if (videoView != null && touchOverlay != null) {
                    // One router instance is attached to both the overlay and the video view.
                    ClickRouterListener clickListener = new ClickRouterListener(this, videoView);

                    touchOverlay.setOnTouchListener(clickListener);
                    videoView.setOnTouchListener(clickListener);

                    // Each view's click listener is cleared before setClickable(false), because
                    // setOnClickListener, even with null, marks a view clickable again; the
                    // reverse order would leave both views clickable.
                    touchOverlay.setOnClickListener(null);
                    touchOverlay.setClickable(false);

                    videoView.setOnClickListener(null);
                    videoView.setClickable(false);
                } else if (videoView == null && touchOverlay != null) {
                    touchOverlay.setOnTouchListener(null);
                    touchOverlay.setOnClickListener(this::onCloseClick);
                }
            } else {
                // Components bound with true open the popup at their own center when popups are
                // enabled; the others always report an action click.
                bindTemplateCtaClick("cta_banner", true);
                bindTemplateCtaClick("cta_card", true);
                bindTemplateCtaClick("cta_pop", false);
                bindTemplateCtaClick("accessory", false);
                bindTemplateCtaClick("cta_button", false);
                // 触摸层：记录触摸位置，点击时按组件策略处理
                if (touchOverlay != null) {
                    // The touch listener records the raw touch point and returns false, so the
                    // click listener still runs and can place the popup there.
                    touchOverlay.setOnTouchListener(this::onOverlayTouch);
                    touchOverlay.setOnClickListener(this::onVideoViewClick);
                }
            }

            // 隐私选项图标
            if (choiceView != null) {
                choiceView.setOnClickListener(this::onChoiceClick);
            }
        } catch (Exception e) {
            // A failure stops the remaining bindings in this call.
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [FullScreenVideoContainer] setupClickListeners Failed: ", e));
        }
    }

    @Override
    public final void setListener(VideoActionListener l) {
        // The popup presenter gets the same listener, so its own actions reach it.
        this.listener = l;
        clickPopupPresenter.listener = l;
        // Rebinds every click listener each time it is called.
        setupClickListeners();
    }

    @Override
    public final void setClickHandler(ClickHandler handler) {
        clickPopupPresenter.clickHandler = handler;
    }

    // ==================== VideoContainer 接口实现 ====================

    @Override
    public final View getAdView() {
        return adView;
    }

    @Override
    public final View getVideoFrame() {
        return videoFrame;
    }

    @Override
    public final FrameLayout getTouchOverlay() {
        return touchOverlay;
    }

    @Override
    public final View getSkipView() {
        return skipView;
    }

    @Override
    public final void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public final void setDescription(String description) {
        if (descriptionView != null) {
            descriptionView.setText(description);
        }
    }

    @Override
    public final void setProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    @Override
    public final void setVolumeIcon(boolean isMuted) {
        if (volumeIcon != null) {
            volumeIcon.setBackgroundResource(isMuted ? ResourceIds.mipmap.vallania_ic_volume_off : ResourceIds.mipmap.vallania_ic_volume_up);
        }
    }

    @Override
    public final View getTemplateView() {
        return templateContainer!=null?templateContainer.getVideoView():null;
    }

    /**
     * 更新退出确认弹窗中的奖励剩余时间文案，文案中的 "&" 替换为剩余秒数并高亮。
     */
    @Override
    public final void setRewardLeftTime(int leftTime) {
        ExitConfirmDialogPresenter dialogPresenter = exitDialogPresenter;
        try {
            // Does nothing while the dialog presenter has no tip view.
            if (dialogPresenter.rewardTipView != null) {
                // An empty configured text falls back to the built-in sentence with one "&"
                // placeholder.
                String tip = AdSettings2.INSTANCE.getConfig().rewardTipText;
                if (TextUtils.isEmpty(tip)) {
                    tip = "Watch & to earn your reward!";
                }
                if (!TextUtils.isEmpty(tip) && tip.contains("&")) {
                    // leftTime + 1 is computed before "S" is appended; leftTime 4 gives "5S",
                    // which turns the default tip into "Watch 5S to earn your reward!".
                    String seconds = leftTime + 1 + "S";
                    String text = tip.replace("&", seconds);
                    // Only the first placeholder is highlighted, though replace substitutes every
                    // "&"; in the example, start is 6 and end is 8.
                    int start = tip.indexOf("&");
                    int end = seconds.length() + start;
                    SpannableString spannable = new SpannableString(text);
                    if (end <= text.length()) {
                        // Text typed at the edges does not extend the color.
                        spannable.setSpan(new ForegroundColorSpan(Color.BLUE), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    dialogPresenter.rewardTipView.setText(spannable);
                    return;
                }
                // A tip without a placeholder is shown unchanged.
                dialogPresenter.rewardTipView.setText(tip);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [ExitConfirmDialogPresenter] setRewardLeftTime Failed: ", e));
        }
    }

    // ==================== 事件处理 ====================

    public final void onCloseRequested() {
        // With popups enabled, the popup opens at the last ACTION_DOWN point recorded by
        // onOverlayTouch; otherwise the close is reported directly.
        if (clickPopupPresenter.popupEnabled) {
            clickPopupPresenter.showAt(touchX, touchY);
        } else if (listener != null) {
            listener.onCloseClick();
        }
    }

    public final void onVideoViewClick(View view) {
        // Overlay taps follow the style registered as container_video_view, and a clickable value
        // of 0 ignores them.
        handleClickWithPolicy(() -> onCloseRequested(), "container_video_view");
    }

    public final void onChoiceClick(View view) {
        if (listener != null) {
            // Reported through the presenter's handleClick with isDown false, rather than through
            // the listener's callbacks.
            listener.presenter.handleClick("maticoo_choice_click", false);
        }
    }

    public final void onCloseClick(View view) {
        if (listener != null) {
            listener.onCloseClick();
        }
    }

    public final void onReplayClick(View view) {
        if (listener != null) {
            listener.onReplayClick();
        }
    }

    /**
     * 停止播放并以 "button_click" 结束广告，未播完时上报跳过。
     */
    public final void onSkipButtonClick(View view) {
        if (listener != null) {
            NativeVideoPresenter presenter = listener.presenter;
            VideoPlayerView videoPlayerView = presenter.videoPlayerView;
            // A skip is reported only while playback has not completed; without a player view, no
            // skip is reported.
            if (videoPlayerView != null && !videoPlayerView.completed) {
                OmsdkUtils.notifySkipped(presenter.flowContext);
            }
            presenter.stopVideo();
            // The presenter's pending main-thread messages are dropped, so none of them runs after
            // the ad is closed.
            presenter.mainHandler.removeCallbacksAndMessages(null);
            FlowContext flowContext = presenter.flowContext;
            if (flowContext != null) {
                // The reward flag is stored in the flow context before closeAd, so the flow can
                // read it while closing.
                flowContext.putParam("reward_available", Boolean.valueOf(presenter.rewardAvailable));
                presenter.closeAd("button_click");
                return;
            }
            // Without a flow context, the ad is finished directly.
            presenter.finishAd("button_click");
        }
    }

    /**
     * CTA 点击：中央点击且启用弹窗时，在 View 中心位置显示触摸弹窗，否则触发广告点击回调。
     */
    public final void dispatchCenterClick(boolean isCenterClick, View view) {
        if (isCenterClick && clickPopupPresenter.popupEnabled) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // The center in screen pixels: a view at (100, 200) sized 300 by 50 gives (250, 225).
            float screenX = location[0] + view.getWidth() / 2f;
            float screenY = location[1] + view.getHeight() / 2f;
            clickPopupPresenter.showAt(screenX, screenY);
        } else if (listener != null) {
            listener.onActionClick();
        }
    }

    /**
     * 在 {@code ACTION_DOWN} 中记录坐标，用于 {@link TouchPopupPresenter} 的浮层定位。
     */
    public final boolean onOverlayTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = event.getRawX();
            touchY = event.getRawY();
        }
        // Returning false leaves the event unconsumed, so the overlay's click listener still
        // fires.
        return false;
    }

    @Override
    public final void showExitConfirm(ExitConfirmParams params) {
        // Any touch popup is dismissed first so it does not stay over the exit dialog.
        clickPopupPresenter.dismiss();
        exitDialogPresenter.show(activity, config, params);
    }

    /**
     * 销毁容器，释放弹窗、样式管理器等持有的资源.
     */
    @Override
    public final void destroy() {
        try {
            // 1. 释放退出确认弹窗与触摸弹窗
            ExitConfirmDialogPresenter dialogPresenter = exitDialogPresenter;
            // This nested try lets the remaining release steps run even if dismissing the dialog
            // fails.
            try {
                Dialog dialog = dialogPresenter.dialog;
                if (dialog != null && dialog.isShowing()) {
                    dialogPresenter.dialog.dismiss();
                }
                // References are dropped, so the dialog, its callback and its tip view are no
                // longer held after destroy.
                dialogPresenter.dialog = null;
                dialogPresenter.callback = null;
                dialogPresenter.rewardTipView = null;
            } catch (Exception e) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                        ErrorMessageFormatter.format("    >> [ExitConfirmDialogPresenter] release Failed: ", e));
            }
            clickPopupPresenter.release();

            // 2. handler 的链消息
            handler.removeCallbacksAndMessages(null);

            // 3. 容器持有的 样式管理器/映射
            templateStyler.clearStyles();
            templateStateManager.reset();
            styleMap.clear();
            if (templateContainer != null) {
                templateContainer.destroy();
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [FullScreenVideoContainer] destroy dialog Failed: ", e));
        }
    }

    /**
     * 根据容器配置与模板配置，为当前展示的视图应用模板样式。
     *
     * @param config 容器初始化配置，包含模板结构配置
     */
    public final void applyTemplateStyles(FullscreenContainerInitConfig config) {
        try {
            int templateId = config.templateId;
            // Template 1200 uses no styles; clearing the map lets handleClickWithPolicy run every
            // click.
            if (templateId == 1200) {
                styleMap.clear();
                return;
            }
            // Without template structure or an inflated ad view, the previous styles are kept.
            if (config.templateConfig == null || adView == null) return;

            // Any orientation value other than landscape is treated as portrait.
            Orientation orientation = config.orientation == Configuration.ORIENTATION_LANDSCAPE
                    ? Orientation.LANDSCAPE
                    : Orientation.PORTRAIT;

            Set<String> clickIds = Collections.emptySet();
            // The four CTA ids are passed only for templates other than 1201, 1202 and 1203 that
            // have no custom template; all other cases get an empty set.
            if (templateId != 1201
                    && templateId != 1202
                    && templateId != 1203
                    && config.customTemplate == null) {
                HashSet<String> defaultIds = new HashSet<>(4);
                clickIds = defaultIds;
                defaultIds.add("cta_card");
                defaultIds.add("cta_banner");
                defaultIds.add("cta_button");
                defaultIds.add("cta_pop");
            }

            java.util.HashMap<String, ComponentStyle> map = templateStyler.applyStyles(
                    adView, rootView, config.templateConfig, orientation, clickIds);

            // The map is replaced, not merged, and only after applyStyles returns, so an exception
            // leaves the previous styles in place.
            styleMap.clear();
            styleMap.putAll(map);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [FullScreenVideoContainer] applyTemplateStyles Failed: ", e));
        }
    }

    /**
     * 按组件样式裁决是否执行点击动作：样式的 clickable 为 0 时不执行。
     */
    public final void handleClickWithPolicy(Runnable action, String componentId) {
        try {
            if (action == null) return;
            ComponentStyle style = styleMap.get(componentId);
            // Only an explicit clickable of 0 blocks the action; a missing style or a null
            // clickable lets it run. Exceptions thrown by the action are caught and logged as
            // well.
            if (style != null && style.clickable != null && style.clickable == 0) return;
            action.run();
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [FullScreenVideoContainer] handleClickWithPolicy Failed: ", e));
        }
    }

    /**
     * 1200 模板的几何点击路由。
     *
     * <p>点击点落入可见的 view 屏幕矩形时触发广告点击回调；
     * 否则落入 touch_overlay 矩形时触发关闭回调。
     *
     * @param rawX   MotionEvent.getRawX()
     * @param rawY   MotionEvent.getRawY()
     * @param view   模板中的视频 View
     */
    public final void dispatchTemplate1200AreaClick(float rawX, float rawY, View view) {
        try {
            {
                int[] root = new int[2];
                view.getLocationOnScreen(root);
                final int rootLeft = root[0];
                final int rootTop = root[1];
                final int rootRight = rootLeft + view.getWidth();
                final int rootBottom = rootTop + view.getHeight();
                // Edges are inclusive and a hidden view never matches. For example, a view at (0,
                // 100) sized 1080 by 600 spans x 0 to 1080 and y 100 to 700, so a tap at (500,
                // 400) is an action click.
                final boolean inTemplate = view.getVisibility() == View.VISIBLE
                        && rawX >= rootLeft && rawX <= rootRight
                        && rawY >= rootTop && rawY <= rootBottom;
                if (inTemplate) {
                    if (listener != null) {
                        listener.onActionClick();
                    }
                    // Returns here so a tap inside the video view is never also treated as a
                    // close.
                    return;
                }
            }
            {
                if (touchOverlay != null) {
                    int[] ov = new int[2];
                    touchOverlay.getLocationOnScreen(ov);
                    final int ovLeft = ov[0];
                    final int ovTop = ov[1];
                    final int ovRight = ovLeft + touchOverlay.getWidth();
                    final int ovBottom = ovTop + touchOverlay.getHeight();
                    // The overlay test ignores visibility, and a tap outside both rectangles does
                    // nothing.
                    final boolean inOverlay = rawX >= ovLeft && rawX <= ovRight
                            && rawY >= ovTop && rawY <= ovBottom;
                    if (inOverlay) {
                        if (listener != null) {
                            listener.onCloseClick();
                        }
                    }
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [FullScreenVideoContainer] dispatchTemplate1200AreaClick Failed: ", e));
        }
    }

    /**
     * 为模板中的组件按资源 ID 名称绑定点击监听器，点击按组件样式策略处理。
     *
     * @param componentId    模板组件 ID
     * @param isCenterClick  true 表示启用弹窗时在组件中心显示触摸弹窗
     */
    public final void bindTemplateCtaClick(String componentId, boolean isCenterClick) {
        try {
            if (rootView == null) return;
            // The component is looked up by its id name in the app package at run time; an id of 0
            // means no such id, so the component is skipped.
            int resId = rootView.getResources().getIdentifier(
                    componentId, "id", rootView.getContext().getPackageName());
            if (resId == 0) return;
            View ctaView = rootView.findViewById(resId);
            if (ctaView == null) return;
            // The style policy is checked on each click, so styles applied after binding still
            // take effect.
            ClickBinder.bind(v -> handleClickWithPolicy(() -> {
                dispatchCenterClick(isCenterClick, v);
            }, componentId), ctaView);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [FullScreenVideoContainer] bindTemplateCtaClickListener Failed: ", e));
        }
    }
}
