/*
 * Drives an end card shown either in a web view through showWebEndCard or as a native layout
 * through showNativeEndCard. Both paths bind content into the container, then call showEndCard and
 * then notifyAdShown. showEndCard may hand off to a mini end card for rewarded ads; otherwise it
 * schedules the close button on a main-thread handler. notifyAdShown records the end-card show in
 * the flow context once per context. Clicks arrive through the EndCardActionHandler that the
 * constructor installs, reach onAdsStartClicked and onAdClick, and end in trackClick, which binds
 * a ClickDispatchTask through ClickBinder. A button close, a back press or a show failure all run
 * handleCloseClick, which reports metrics and sends router calls and completion to the flow
 * executor.
 */
package com.vallania.sdk.flow.components.endcard;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;

import com.vallania.sdk.base.common.AdType2;
import com.vallania.sdk.base.common.LogMessageBuilder;
import com.vallania.sdk.base.common.endcard.BaseEndCardPresenter;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.logging.VallaniaLog.AdLogEvent;
import com.vallania.sdk.base.common.setting.AdUnitSettingHolder;
import com.vallania.sdk.base.common.setting.AppSettingHolder;
import com.vallania.sdk.base.common.setting.model.AdTypeSetting;
import com.vallania.sdk.base.common.view.BaseAdView;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.base.network.bean.AdJsonBody;
import com.vallania.sdk.base.network.bean.Companion;
import com.vallania.sdk.base.network.bean.VideoResponse;
import com.vallania.sdk.flow.AdFlowManager;
import com.vallania.sdk.flow.api.TrackingApiProvider;
import com.vallania.sdk.flow.components.BaseFullscreenContainer;
import com.vallania.sdk.flow.components.helper.ClickBinder;
import com.vallania.sdk.flow.components.video.template.style.TemplateStyleHolder;
import com.vallania.sdk.flow.components.video.template.style.model.StyleConfig;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.executor.WrappedComponentCallback;
import com.vallania.sdk.flow.model.ApiCallRouter;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.track.EventTracker;
import com.vallania.sdk.track.TrackEvent2;
import com.vallania.sdk.track.TrackManager;

import org.json.JSONObject;

/**
 * Overrides hooks of BaseEndCardPresenter, such as onAdClick, onShowFailed and
 * onRenderProcessGone, and passes the response's companion to the base constructor.
 */
public final class EndCardPresenter extends BaseEndCardPresenter {

    // ==================== 核心依赖 ====================
    public final FlowContext adContext;
    public final EndCardContainer container;
    public final AdResponse adResponse;
    public final WrappedComponentCallback flowExecutor;
    /**
     * Bound to the main looper, so every delayed task posted here, such as the close-button timer
     * and the click timeout, runs on the UI thread; destroyPresenter clears all of them.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final JSONObject config;
    /**
     * Set by notifyAdShown from SystemClock.elapsedRealtime, the clock that trackCloseMetrics
     * subtracts from; it stays zero until a show is recorded.
     */
    public long shownTimeMs;
    public int endCardStatus;
    public long renderingStartTime;

    // ==================== 模板相关 ====================
    public int mraidType = 0;
    /**
     * Copied from the companion in showWebEndCard. notifyAdShown stores it in the context only
     * when it is positive, and close metrics report it as endcard_webview_type.
     */
    public int endCardType = 0;

    /** endcard模板类型: 1 - 版本1; 2 - 版本2; */
    public int presenterType = 1;

    // ==================== 交互状态 ====================
    public boolean videoClicked = false;
    /**
     * Wall-clock time of the last click accepted by onAdsStartClicked; the starting value of zero
     * lets the first click through the one-second debounce.
     */
    public long lastClickTime = 0;

    // ==================== 延时加载动作 ====================
    private static final int DEBOUNCE_TIME = 1000; // 1秒
    /**
     * Posted by onAdsStartClicked when the companion has no click-through URL. If onAdClick has
     * not cancelled it and no video click was recorded by the time it fires, the click is reported
     * as endcard_click with a null URL.
     */
    public final Runnable loadTimeoutTask = () -> {
        VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [EndCardPresenter] endcard clicked, load timeout");
        if (!videoClicked) {
            trackClick("endcard_click", null);
        }
    };

    // ==================== 构造函数 ====================

    public EndCardPresenter(EndCardContainer container, FlowContext adContext,
                            AdResponse response, WrappedComponentCallback component,
                            JSONObject config){
        // getCompanion is static, so it can be evaluated inside the super call before any field of
        // this class is assigned.
        super(getCompanion(response), response, adContext);
        try {
            this.container = container;
            this.adContext = adContext;
            this.adResponse = response;
            this.flowExecutor = component;
            this.config = config;
            endCardMode = true;

            // EndCard2View is checked first, so only that class gets type 2 and every other
            // container gets 1; the value is written into the context as endcard_type and gates
            // the endcard2_close call.
            if(container instanceof EndCard2View){
                presenterType = 2;
            }else if(container instanceof EndCardView){
                presenterType = 1;
            }else {
                presenterType = 1;
            }
        }catch (Exception e){
            VallaniaLog.log(AdLogEvent.CUSTOM,"    >> [EndCardPresenter] set EndCardPresenter construct Failed: "+e);
            // The exception is logged and rethrown, so construction fails instead of going on with
            // unassigned final fields.
            throw e;
        }
        // Runs after every field is assigned, so the action handler receives a fully set-up
        // presenter.
        setupClickListeners();
    }

    private void setupClickListeners() {
        try {
            if (container != null) {
                // The handler is built with this presenter and set as the container's listener; if
                // this fails, the error is logged and the container gets no listener.
                EndCardActionHandler listener = new EndCardActionHandler(this);
                container.setListener(listener);
            }
        } catch (Exception e) {
            VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [EndCardPresenter] setupClickListeners Failed: " + e);
        }
    }

    /**
     * Throws before touching the container when the container, the response, the web view or the
     * companion is missing. The mraid and web-view type values are saved for later metrics, the
     * view is bound, showEndCard(true) schedules the close button, and the show is recorded last.
     */
    public final void showWebEndCard(BaseAdView webView) throws Exception {
        VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [EndCardPresenter] start loading WebView EndCard");

        if (container == null) {
            throw new Exception("container is null");
        }
        if(adResponse == null){
            throw new Exception("adResponse is null");
        }
        if (webView == null) {
            throw new Exception("baseAdView is null");
        }

        Companion companion = getCompanion(adResponse);

        if(companion == null){
            throw new Exception("companion is null");
        }

        mraidType = companion.getEndCardMraid();
        endCardType = companion.getEndCardType();

        container.bindAdView(webView, this);
        showEndCard(true);
        webView.show();

        try {
            notifyAdShown();
        } catch (Exception e) {
            VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [EndCardPresenter]  callbackAdShow Failed: " + e);
            throw e;
        }
    }

    public boolean endCardVisible = false;

    /**
     * Shows the close button and opens the back-press path. The container must be a
     * BaseFullscreenContainer or the cast throws. The flag only decides whether close_button_show
     * is reported, and scheduleAutoClose always passes true.
     */
    public final void markEndCardVisible(boolean scheduleTimeout) {
        if (container == null) {
            return;
        }
        endCardVisible = true;
        ((BaseFullscreenContainer) container).showCloseButton();
        if (scheduleTimeout) {
            TrackManager.getInstance().track(new TrackEvent2(adContext, "close_button_show").addParam("endcard_name",adContext.getValue("endcard_name")));
        }
    }

    public final void showNativeEndCard() throws Exception {
        VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [EndCardPresenter] start loading Native EndCard");

        if (container == null) {
            throw new Exception("container is null");
        }
        if(adResponse == null){
            throw new Exception("adResponse is null");
        }

        try {
            // Style lookup order: a cached entry for a non-empty template style id, then the
            // holder's default style, each passed through copy(), and otherwise a new StyleConfig.
            // A failure here is logged and does not stop the end card from showing.
            TemplateStyleHolder styleManager = TemplateStyleHolder.instance;
            String templateStyleId = adResponse.getTemplateStyleId();
            StyleConfig styleConfig;
            StyleConfig cachedStyle;
            if (!TextUtils.isEmpty(templateStyleId)
                    && (cachedStyle = (StyleConfig) styleManager.styleMap.get(templateStyleId)) != null) {
                styleConfig = cachedStyle.copy();
            } else {
                styleConfig = null;
            }
            if (styleConfig == null) {
                StyleConfig defaultStyle = (StyleConfig) styleManager.defaultStyle.get();
                if (defaultStyle != null) {
                    styleConfig = defaultStyle.copy();
                } else {
                    styleConfig = new StyleConfig();
                }
            }
            container.onTemplateStyle(styleConfig);
        } catch (Exception e) {
            VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [EndCardPresenter] injectTemplateStyle Failed: " + e);
        }

        // Data is bound after the style. showEndCard(false) posts a ScheduleAutoCloseTask to the
        // handler instead of scheduling the close directly.
        container.onAdResponse(adResponse);
        showEndCard(false);
        notifyAdShown();
    }

    public final void showEndCard(boolean isNeedDelay) {

        AdResponse adResponse = this.adResponse;
        AdTypeSetting adConfig = adResponse == null
                ? null
                : AdUnitSettingHolder.instance.getAdUnitSetting(adResponse.isRewardAdType() ? AdType2.REWARDED_VIDEO : AdType2.INTERSTITIAL,
                        adResponse.getAdUnitId());
        // Without an ad unit setting, or without a response, the close delay falls back to 5
        // seconds; the setting lookup uses the rewarded or interstitial type according to the
        // response.
        int autoCloseSeconds = adConfig != null ? adConfig.closeDelaySeconds : 5;

        EndCardPolicy metadata = EndCardPolicyResolver.resolve(adConfig, adResponse);

        // The mini card is only considered for rewarded responses whose config has no non-empty
        // nextScene; a null config counts as having none.
        if (adResponse != null && adResponse.isRewardAdType() && TextUtils.isEmpty(config == null  ? "" : config.optString("nextScene", ""))) {
            boolean canShowCard;
            // Mode 2 allows the mini card only when the ad body has a title, an image URL and an
            // icon URL; mode 1 always allows it, and any other mode never does.
            if (metadata.mode == 2) {
                AdJsonBody adJsonBody = adResponse.getAdJsonBody();
                canShowCard = adJsonBody != null
                        && !TextUtils.isEmpty(adJsonBody.getTitle())
                        && !TextUtils.isEmpty(adJsonBody.getImageUrl())
                        && !TextUtils.isEmpty(adJsonBody.getIconUrl());
            } else {
                canShowCard = metadata.mode == 1;
            }

            if (canShowCard) {
                try {
                    if(container != null){
                        adContext.putValue("endcard_type",presenterType);
                        container.showEndCard(adContext, adConfig, adResponse,
                                new MiniEndCardListener(this, isNeedDelay, autoCloseSeconds));
                        // On a successful hand-off the close-button scheduling below is skipped;
                        // MiniEndCardListener receives the delay flag and the seconds instead.
                        return;
                    }
                } catch (Exception e) {
                    // If the mini card throws, the method falls through to the normal close-button
                    // scheduling.
                    VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [EndCardPresenter] mini card show failed: " + e);
                }
            }
        }

        // true schedules the close timer immediately; false posts a ScheduleAutoCloseTask with the
        // same seconds to the main handler.
        if (isNeedDelay) {
            scheduleAutoClose(autoCloseSeconds);
        } else {
            handler.post(new ScheduleAutoCloseTask(this, autoCloseSeconds));
        }
    }

    /**
     * Negative seconds are clamped to zero; for example, 5 runs markEndCardVisible(true) after
     * 5000 ms, and -3 runs it with no delay.
     */
    public final void scheduleAutoClose(int seconds) {
        handler.postDelayed(() -> {
           markEndCardVisible(true);
        }, Math.max(0, seconds) * 1000L);
    }

    /**
     * Follows response, then video response, then companion, and returns null as soon as any step
     * is missing.
     */
    public static Companion getCompanion(AdResponse response) {
        if (response == null) {
            return null;
        }
        VideoResponse videoResponse = response.getVideoResponse();
        if (videoResponse == null) {
            return null;
        }
        return videoResponse.getCompanion();
    }

    /**
     * Order: close metrics first; then endcard2_close for a type-2 end card; then destroy_web_view
     * when the container holds a web view; and onComplete last. Both router calls need the
     * executor and a non-null config, while completion needs only the executor.
     */
    public final void handleCloseClick() {
        try {

            trackCloseMetrics();

            if (presenterType == 2 && flowExecutor != null && config != null) {
                ApiCallRouter call = new ApiCallRouter();
                call.name = "endcard2_close";
                call.params.put("config", config);
                flowExecutor.onIntermediateState(call);
            }

            if (container.getBaseAdView() != null) {
                if (flowExecutor != null && config != null) {
                    ApiCallRouter call = new ApiCallRouter();
                    call.name = "destroy_web_view";
                    call.params.put("config", config);
                    flowExecutor.onIntermediateState(call);
                }
            }
            if (flowExecutor != null) {
                flowExecutor.onComplete();
            }
        } catch (Exception e) {
            VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [EndCardPresenter] handleCloseClick Failed: " + e);
        }
    }

    public final void trackCloseMetrics() {
        try {

            String eventId = "close";

            // reward_available is read as a Boolean; a missing value reports is_rewarded as false.
            Boolean reward = null;
            if (adContext != null) {
                reward = (Boolean) adContext.getValue("reward_available");
            }

            TrackEvent2 trackEvent2 = new TrackEvent2(adContext, eventId)
                    .addParam("close_type", "button_click")
                    .addParam("is_rewarded", reward != null && reward)
                    .addParam("endcard_name", adContext.getValue("endcard_name"));

            // Measured from shownTimeMs, except for the mini end card, which uses the
            // endcard_mini_show value from the context. That value must be an elapsedRealtime
            // time; for example, a show at 10000 and a close at 16500 give 6500.
            long duration = SystemClock.elapsedRealtime() - shownTimeMs;
            Object endCardName = adContext.getValue("endcard_name");

            if("mini_endcard".equals(endCardName)){
                Long minShowTime = (Long) adContext.getValue("endcard_mini_show");
                if(minShowTime != null){
                    duration = SystemClock.elapsedRealtime() - minShowTime;
                }
            }
            // endcard_close, with load type and duration, is reported only for web end cards,
            // before the general close event.
            if (container.getBaseAdView() != null) {
                String webLoadType = AdResponse.getMraidType(mraidType);
                TrackManager.getInstance().track(new TrackEvent2(adContext, "endcard_close")
                        .addParam("web_load_type", webLoadType)
                        .addExtra("endcard_webview_type", endCardType)
                        .addParam("close_type", "button_click")
                        .addParam("duration", duration)
                        .addParam("endcard_name",adContext.getValue("endcard_name")));
            }

            TrackManager.getInstance().track(trackEvent2);
        } catch (Exception e) {
            VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [EndCardPresenter] trackCloseMetrics failed: " + e);
        }
    }

    // ==================== 视频点击 ====================

    public final void onVideoClick() {
        // Suppresses endcard_click reports from onAdClick and from the timeout task until
        // onAdsStartClicked clears the flag again.
        videoClicked = true;
        trackClick("video_click", null);
    }

    public final void notifyAdShown() {
        try {
            // The isEndcardShown context flag makes the type values and the onEndCardShow event
            // happen once per flow context. The impression call, the shown timestamp and
            // web_ad_show are not guarded and run on every call.
            Boolean endCardShown = false;
            if (adContext != null) {
                Boolean value = (Boolean) adContext.getValue("isEndcardShown");
                if (value != null && value) {
                    endCardShown = true;
                }
            }

            if (adContext != null && !endCardShown) {
                try {
                    adContext.putValue("endcard_type",presenterType);
                    if(endCardType > 0){
                        adContext.putValue("endcard_webview_type",endCardType);
                    }

                    AdFlowManager executor = adContext.flowManager;
                    if (executor != null) {
                        executor.notifyEvent("onEndCardShow", null);
                    }
                    // The flag is set only after the event has been sent; if an earlier step
                    // throws, the next call tries again.
                    adContext.putValue("isEndcardShown", true);
                } catch (Exception e) {
                    VallaniaLog.log(AdLogEvent.CUSTOM,"    >> [EndCardPresenter] Failed send show endcard: "+e);
                }
            }
            TrackingApiProvider.invoke(adContext, "trackEndCardImpression");

            // Reset on every call, so the close duration counts from the latest show.
            shownTimeMs = SystemClock.elapsedRealtime();

            VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [EndCardPresenter] callbackAdShow");

            // web_ad_show is sent only when the container holds a web view, using the mraid type
            // saved by showWebEndCard.
            if (container.getBaseAdView() != null) {

                String webLoadType = AdResponse.getMraidType(mraidType);
                TrackManager.getInstance().track(new TrackEvent2(adContext, "web_ad_show")
                        .addParam("web_load_type", webLoadType));
            }

        } catch (Exception e) {
            VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [EndCardPresenter] callbackAdShow Failed: " + e);
        }
    }

    @Override
    public final void onAdClick(String clickthrough) {
        try {

            // Cancels any pending click timeout before anything else, because this click replaces
            // it.
            handler.removeCallbacks(loadTimeoutTask);

            if(!videoClicked){
                Companion companion = getCompanion(adResponse);
                // A companion with a click-through URL is skipped here, because onAdsStartClicked
                // reports those clicks itself; otherwise the click is reported with the given URL
                // unless a video click came first.
                if(companion != null && !TextUtils.isEmpty(companion.getClickThroughUrl())){
                    return;
                }
                trackClick("endcard_click",clickthrough);
            }
        } catch (Exception e) {
            VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [EndCardPresenter] callbackAdClick Failed: " + e);
        }
    }

    public final void trackClick(String endCardTypeName, String clickthrough) {

        try {
            if (adResponse != null) {
                // Sends no event itself: it binds a ClickDispatchTask carrying the type name and
                // the URL to the content view. It does nothing when the response is null, and it
                // logs any Throwable.
                ClickBinder.bind(adResponse.getAdType(), container.getContentView(), new ClickDispatchTask(this,endCardTypeName,clickthrough));
            }
        }catch (Throwable e){
            VallaniaLog.log(AdLogEvent.CUSTOM, LogMessageBuilder.build("    >> [EndCardPresenter] callbackAdClick Failed: " ,e));
        }
    }

    public final void destroyPresenter() {
        try {
            // Removes every pending callback, including the close timer and the click timeout,
            // before unbinding clicks and destroying the container.
            handler.removeCallbacksAndMessages(null);

            if (container != null) {
                ClickBinder.unbind(container.getContentView());
                container.destroy();
            }
        } catch (Exception e) {
            VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [EndCardPresenter] destroy Failed: " + e);
        }
    }

    public final boolean handleBackPress() {
        try {
            // Consumes the back press by closing only after the close button has been shown;
            // before that it returns false and leaves the press to the caller.
            if (endCardVisible) {
                handleCloseClick();
                return true;
            }
        } catch (Exception e) {
            VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [EndCardPresenter] handleBackPress Failed: " + e);
        }
        return false;
    }

    @Override
    public final void onAdsStartClicked() {
        try {
            long now = System.currentTimeMillis();
            // Drops any click within 1000 ms of the last accepted one; for example, after a click
            // accepted at 5000, a click at 5800 is dropped and one at 6000 is accepted, because
            // only accepted clicks move lastClickTime.
            if (now - lastClickTime < DEBOUNCE_TIME) {
                return;
            }

            VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [EndCardPresenter] onAdsStartClicked");

            lastClickTime = now;
            Companion companion = getCompanion(adResponse);

            if(companion != null){

                String clickThroughUrl = companion.getClickThroughUrl();
                // With a click-through URL, the click is reported at once as endcard_click.
                if(!TextUtils.isEmpty(clickThroughUrl)){
                    trackClick("endcard_click",clickThroughUrl);
                    return;
                }

                // 没有 clickThroughUrl 时，超时后按 endcard 点击上报
                videoClicked = false;
                // Without a click-through URL, videoClicked is cleared and the timeout task is
                // posted using the app-wide clickTimeout; onAdClick or destroyPresenter cancels
                // it.
                long timeoutTime = AppSettingHolder.instance.settings.clickTimeout;
                handler.postDelayed(loadTimeoutTask, timeoutTime);
            }else {
                // Without a companion, no click is reported and no timeout is posted.
                return;
            }

        } catch (Exception e) {
            VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [EndCardPresenter] onAdsStartClicked Failed: " + e);
        }
    }

    @Override
    public final void onShowFailed(ComponentError error, boolean mark) {
        try {
            super.onShowFailed(error, mark);

            // After the base handling, the failure is reported with the companion, and
            // handleCloseClick closes the end card and completes the flow.
            EventTracker.trackShowFailed(getCompanion(adResponse),error,adContext);

            handleCloseClick();

            VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [EndCardPresenter] handleShowFailed");
        } catch (Exception e) {
            VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [EndCardPresenter] callbackAdShowFailed Failed: " + e);
        }
    }

    @Override
    public final void onRenderProcessGone(RenderProcessGoneDetail detail,boolean markShown) {

        try {
            super.onRenderProcessGone(detail, markShown);

            // A lost render process is reported as a show failure with code 40001 and closes the
            // end card in the same way as onShowFailed.
            ComponentError error = new ComponentError(40001, "show failed render process gone error");
            EventTracker.trackShowFailed(getCompanion(adResponse),error,adContext);

            handleCloseClick();

            VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [EndCardPresenter] handleShowFailed");
        } catch (Exception e) {
            VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [EndCardPresenter] onRenderProcessGone Failed: " + e);
        }
    }

}
