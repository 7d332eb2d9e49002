/*
 * Drives one full-screen banner from start to destroy through a main-thread handler. start builds
 * a BannerView2, asks for the web view through the callback's intermediate state, and schedules
 * enableClose. onWebView binds the returned BaseAdView, and close reports completion to the flow.
 * destroy cancels the pending handler tasks, tears down the view and unregisters the lifecycle
 * receiver; afterwards the null view makes late results do nothing.
 */
package com.vallania.sdk.flow.components.banner;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.vallania.sdk.base.common.AdType2;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.setting.AdUnitSettingHolder;
import com.vallania.sdk.base.common.setting.model.AdTypeSetting;
import com.vallania.sdk.base.common.view.BaseAdView;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.api.ApiResultCallback;
import com.vallania.sdk.flow.components.AdActivity;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.executor.WrappedComponentCallback;
import com.vallania.sdk.flow.model.ApiCallRouter;
import com.vallania.sdk.track.TrackEvent2;
import com.vallania.sdk.track.TrackManager;

import org.json.JSONObject;

/**
 * Shows a full-screen banner: it puts the banner view in the activity, asks the flow for the
 * ad's web view ("get_web_view"), and after the ad unit's close delay shows the close button and
 * lets back close the ad.
 */
public final class BannerPresenter {
    public final BannerModel model;
    public final FlowContext flowContext;
    public final AdResponse adResponse;
    public final WrappedComponentCallback callback;
    public final JSONObject params;
    /**
     * Bound to the main looper, so the web-view result and the close timer both run on the UI
     * thread and destroy can cancel them together.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public BannerView2 view;
    public boolean backPressEnabled;
    public int orientation;

    public BannerPresenter(BannerModel model, FlowContext flowContext, AdResponse adResponse,
                           WrappedComponentCallback callback, JSONObject params) {
        this.model = model;
        this.flowContext = flowContext;
        this.adResponse = adResponse;
        this.callback = callback;
        this.params = params;
    }

    public void start() {
        AdActivity activity = model.activity;
        orientation = activity.getResources().getConfiguration().orientation;
        view = new BannerView2(activity);
        // Clears whatever the activity's content container held, so the banner is its only child.
        activity.contentContainer.removeAllViews();
        activity.contentContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.closeButton.setOnClickListener(v -> close());

        ApiCallRouter router = new ApiCallRouter();
        router.apiKey = "get_web_view";
        router.apiName = "get_web_view";
        if (params != null) {
            // The presenter's params go to get_web_view under "config"; with null params the call
            // is sent without them.
            router.params.put("config", params);
        }
        router.callback = new ApiResultCallback() {
            @Override
            public void onResult(Object result) {
                // The result may come on any thread, so it is posted to the main thread before it
                // touches views.
                handler.post(() -> onWebView(result));
            }
        };
        callback.onIntermediateState(router);

        AdTypeSetting setting = AdUnitSettingHolder.instance.getAdUnitSetting(AdType2.INTERSTITIAL, adResponse.getAdUnitId());
        // Without an interstitial setting for this ad unit, the close waits 5 seconds, and a
        // negative delay becomes 0. For example, closeDelaySeconds 3 posts enableClose after 3000
        // ms.
        int closeDelay = setting != null ? setting.closeDelaySeconds : 5;
        handler.postDelayed(this::enableClose, Math.max(0, closeDelay) * 1000L);
    }

    public void onWebView(Object result) {
        // Ignores a result that arrives after destroy has cleared the view, and any result that is
        // not a BaseAdView, null included.
        if (view == null || !(result instanceof BaseAdView)) return;
        view.bind((BaseAdView) result);
        TrackManager.getInstance().track(new TrackEvent2(flowContext, "web_ad_show"));
    }

    public void enableClose() {
        // Guards against running once destroy has cleared the view.
        if (view == null) return;
        view.showCloseButton();
        backPressEnabled = true;
        TrackManager.getInstance().track(new TrackEvent2(flowContext, "close_button_show"));
    }

    public void close() {
        TrackManager.getInstance().track(new TrackEvent2(flowContext, "close")
                .addParam("close_type", "button_click")
                .addParam("is_rewarded", Boolean.FALSE));
        // Only completion is reported here; the presenter is not destroyed by this call.
        callback.onComplete();
    }

    public void destroy() {
        // Cancels the pending close timer and any posted web-view result first, so neither runs
        // against a torn-down view.
        handler.removeCallbacksAndMessages(null);
        if (view != null) {
            view.destroy();
            view = null;
        }
        try {
            // An unregister failure is logged and swallowed, so destroy always finishes.
            if (model.lifecycleReceiver != null) {
                model.lifecycleReceiver.unregister(model.lifecycleReceiver);
                model.lifecycleReceiver = null;
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [BannerPresenter] unregister Failed: " + e);
        }
    }
}
