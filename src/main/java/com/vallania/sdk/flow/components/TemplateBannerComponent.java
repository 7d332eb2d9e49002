/*
 * Shows the interstitial-banner template inside the AdActivity that ShowAdComponent routed to,
 * reading "activity", "broadcast_id" and "show_ad" from the flow context. start registers itself
 * on the activity, builds a BannerModel with its own lifecycle receiver, and hands the model,
 * context, ad and callback to a BannerPresenter that runs the display logic. Back presses,
 * orientation changes, resume, pause and destroy are then forwarded to that presenter and its
 * view.
 */
package com.vallania.sdk.flow.components;

import android.content.res.Configuration;

import com.vallania.sdk.ads.banner.ErrorMessageFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.util.ComponentErrorReporter;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.components.banner.BannerModel;
import com.vallania.sdk.flow.components.banner.BannerPresenter;
import com.vallania.sdk.flow.components.banner.BannerView2;
import com.vallania.sdk.flow.components.helper.ActivityHelper;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.executor.WrappedComponentCallback;
import com.vallania.sdk.track.EventTracker;
import com.vallania.sdk.track.TrackEvent2;
import com.vallania.sdk.track.TrackManager;

import org.json.JSONObject;

/**
 * 公共横幅模板组件
 * 功能：
 * 1. 继承 BaseViewComponent，处理系统级生命周期
 * 2. 使用 MVP 架构拆分 UI 和业务逻辑
 * 3. 处理返回键逻辑
 */
@SceneComponent("template_banner")
public class TemplateBannerComponent extends BaseViewComponent implements AdActivityLifecycleReceiver.Listener {


    /**
     * Null until start gets as far as creating it, and null again after onDestroy; every
     * forwarding method checks this first.
     */
    public BannerPresenter presenter;

    // Activity 引用
    public AdActivity activity;

    /**
     * A null context closes the last activity and returns without any report or callback. Every
     * other failure lands in handleError with the exception's message.
     */
    @Override
    public final void start(FlowContext context, WrappedComponentCallback callback, JSONObject params) {
        try {
            // 0. 验证 FlowContext
            if (context == null) {
                EventTracker.trackNullContext("TemplateBannerComponent");
                ActivityHelper.closeLastActivity();
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [ShowAdComponent] component context is null, return!");
                return;
            }

            VallaniaLog.logDuration(57);
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [TemplateBannerComponent] start (Refactored with MVP)");

            this.sceneParams = params;

            // 1. Take Activity reference
            activity = (AdActivity) context.get("activity");
            // This unboxing cast throws if "broadcast_id" is missing, before the activity check
            // below runs; the catch handles it like any other failure.
            long broadcastId = (long) context.get("broadcast_id");

            // The exception texts here must match handleError's case strings exactly to map to
            // 30105 or 30106; any other text maps to 30102.
            if (activity == null) {
                throw new Exception("AdActivity not found or already destroyed");
            }
            activity.viewComponent = this;

            // 2. Get AdResponse
            AdResponse adResponse = (AdResponse) context.get("show_ad");
            if (adResponse == null) {
                throw new Exception("adResponse is null");
            }

            // 3. Initialize Model (Internal)
            BannerModel model = new BannerModel(activity, broadcastId);

            // 注册广播
            if (null == model.lifecycleReceiver && activity != null) {
                // The receiver uses the same broadcast id as ShowAdComponent and is registered on
                // the application context, not on the activity.
                AdActivityLifecycleReceiver receiver = new AdActivityLifecycleReceiver(broadcastId, this);
                model.lifecycleReceiver = receiver;
                receiver.register(receiver, activity.getApplicationContext());
            }

            // 4. Initialize Presenter
            this.presenter = new BannerPresenter(
                    model,
                    context,
                    adResponse,
                    callback,
                    params
            );

            VallaniaLog.logDuration(58);

            // 5. Run Business Logic
            presenter.start();

            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [TemplateBannerComponent] Initialized successfully with MVP architecture");

        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "Failed to load template banner", e);
            handleError(context, e.getMessage());
        }
    }

    /**
     * Returns true when the press is handled. With no presenter the press is consumed and nothing
     * happens. When back is enabled it tracks a back_press close and completes the callback.
     * Otherwise, or on an exception, it returns false.
     */
    @Override
    public final boolean onBackPressed() {
        BannerPresenter bannerPresenter = presenter;
        if (bannerPresenter != null) {
            try {
                if (bannerPresenter.backPressEnabled) {
                    TrackManager.getInstance().track(new TrackEvent2(bannerPresenter.flowContext, "close")
                            .addParam("close_type", "back_press")
                            .addParam("is_rewarded", Boolean.FALSE));
                    WrappedComponentCallback callback = bannerPresenter.callback;
                    if (callback != null) {
                        callback.onComplete();
                    }
                    return true;
                }
            } catch (Exception e) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [BannerPresenter] handleBackPressed Failed: ", e));
            }
            return false;
        }
        return true;
    }

    /**
     * The view is refreshed only when the orientation differs from the stored value, for example
     * portrait 1 to landscape 2; other configuration changes are ignored.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        BannerPresenter bannerPresenter = presenter;
        if (bannerPresenter != null) {
            try {
                // 仅在方向变化时刷新视图
                if (bannerPresenter.orientation != configuration.orientation) {
                    BannerView2 bannerView = bannerPresenter.view;
                    if (bannerView != null) {
                        bannerView.resume();
                    }
                    bannerPresenter.orientation = configuration.orientation;
                }
            } catch (Exception e) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [BannerPresenter] onConfigurationChanged Failed: ", e));
            }
        }
    }

    @Override
    public final void onResume() {
        // Resume banner view
        if (presenter != null && presenter.view != null) {
            presenter.view.resume();
        }
    }

    @Override
    public final void onPause() {
        // Pause banner view
        if (presenter != null && presenter.view != null) {
            presenter.view.pause();
        }
    }

    /**
     * Creation, start and stop need no work here.
     */
    @Override
    public final void onStart() {
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onStop() {
    }

    /**
     * The presenter is nulled after it is destroyed, so later back presses, resumes or pauses skip
     * it.
     */
    @Override
    public final void onDestroy() {
        try {
            if (presenter != null) {
                presenter.destroy();
                presenter = null;
            }
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [TemplateBannerComponent] Component destroyed");
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [TemplateBannerComponent] onDestroyed Failed: ", e));
        }
    }

    /**
     * The two known messages map to 30106 and 30105 and any other message maps to 30102, then the
     * activity is finished or the last activity closed. A null message produces no report and no
     * close; a failure here only reaches the event tracker.
     */
    private void handleError(FlowContext context, String error) {
        try {
            if (error != null) {
                switch (error) {
                    case "adResponse is null":
                        ComponentErrorReporter.report(context, 30106, error);
                        break;
                    case "AdActivity not found or already destroyed":
                        ComponentErrorReporter.report(context, 30105, error);
                        break;
                    default:
                        ComponentErrorReporter.report(context, 30102, error);
                        break;
                }
                if (null != activity && !activity.isFinishing()) {
                    activity.finish();
                } else {
                    ActivityHelper.closeLastActivity();
                }
            }
        } catch (Exception e) {
            EventTracker.trackComponentError(context, e.getMessage());
        }
    }
}
