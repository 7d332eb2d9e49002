/*
 * Turns the results of an API call made during an end-card click into analytics events sent
 * through TrackManager. The constructor stores the flow context, the end-card container and the ad
 * response as weak references, along with a start timestamp. Each reference is read again when a
 * result arrives and may by then be null. onResult branches on the result's runtime type. A
 * ClickRouterListener unbinds the container's click handling when the container is still
 * reachable, then goes to trackClick, which builds a "click" event from the listener, the
 * response's URLs and the container kind. A TrackingResult becomes a "track_click" event, and null
 * or any other type produces only a log line.
 */
package com.vallania.sdk.flow.components.endcard;

import com.vallania.sdk.base.common.CreativeHelper;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.logging.VallaniaLog.AdLogEvent;
import com.vallania.sdk.base.common.model.api.ClickRouterListener;
import com.vallania.sdk.base.common.model.api.TrackingResult;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.components.helper.ClickBinder;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.api.ApiResultCallback;
import com.vallania.sdk.track.TrackEvent2;
import com.vallania.sdk.track.TrackManager;

import java.lang.ref.WeakReference;

/**
 * 点击中间结果回调：上报点击结果与点击追踪结果
 */

public final class EndCardClickCallback implements ApiResultCallback {
    /**
     * Held weakly: get() returns null once the context has been garbage collected, so every reader
     * has to cope with a null value.
     */
    public final WeakReference contextRef;
    public final WeakReference presenterRef;
    public final WeakReference adResponseRef;
    /**
     * Must be a System.currentTimeMillis value, because trackClick subtracts it from that clock to
     * get the duration; for example, 1000 followed by 1450 reports 450 ms.
     */
    public final long startTime;

    public EndCardClickCallback(FlowContext context, EndCardContainer presenter,
                                AdResponse adResponse, long startTime) {
        this.contextRef = new WeakReference<>(context);
        this.presenterRef = new WeakReference<>(presenter);
        this.adResponseRef = new WeakReference<>(adResponse);
        this.startTime = startTime;
    }

    @Override
    public final void onResult(String method, Object result) {

        VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [ClickIntermediateResultCallback] onResult, apiKey = " + method + "   result = "+result);

        // A null result stops here, after the log line and before any weak reference is read.
        if(result == null){
            return;
        }
        try {
            FlowContext context = (FlowContext) contextRef.get();
            EndCardContainer presenter = (EndCardContainer) presenterRef.get();

            // Clicks are unbound from the container's content view before the click event is
            // built; when the container has been collected, only the event is reported.
            if(result instanceof ClickRouterListener){
                if(presenter != null){
                    ClickBinder.unbind(presenter.getContentView());
                }
                trackClick((ClickRouterListener) result);
            }else if(result instanceof TrackingResult) {
                TrackingResult trackResult = (TrackingResult)result;
                boolean isSuccess = trackResult.success;
                String url = trackResult.trackUrl;
                String errorMsg = trackResult.errorMsg;
                int retryCount = trackResult.retryCount;
                // endcard_name is read from the flow context when the result arrives, so it
                // reflects the name the context holds at that moment.
                TrackManager.getInstance().track(new TrackEvent2(context, "track_click")
                        .addParam("tracking_status", isSuccess)
                        .addParam("error_msg", errorMsg)
                        .addParam("retry_count", retryCount)
                        .addParam("track_url",url)
                        .addParam("endcard_name", context.getValue("endcard_name")));
            }

        } catch (Exception e) {
            // An exception from a cast or from tracking is logged and kept here, so onResult never
            // throws to its caller.
            VallaniaLog.log(AdLogEvent.CUSTOM, "    >> [EndCardPresenter] trackingClickFinal Failed: " + e);
        }
    }

    /**
     * Request parameters carry the click URL and error message, and extras carry the success flag,
     * the redirect details and every URL variant from the ad response.
     */
    public final void  trackClick(ClickRouterListener result) {

        try {

            FlowContext context = (FlowContext) contextRef.get();
            AdResponse adResponse = (AdResponse) adResponseRef.get();

            if (result == null) {
                return;
            }

            // The empty defaults keep these extras present, with empty values, when the ad
            // response has already been collected.
            String bundleId = "";
            String finalUrl = "";
            String defaultUrl = "";
            String deeplinkUrl = "";
            String landingPageUrl = "";
            String fallbackUrl = "";

            String clickUrl = result.clickUrl;
            String clickThroughUrl = result.clickThroughUrl;

            if (adResponse != null) {
                finalUrl = adResponse.getFinalUrl();
                defaultUrl = adResponse.getDefaultUrl();
                bundleId = adResponse.getBundle();
                landingPageUrl = adResponse.getLandingPageUrl();
                deeplinkUrl = adResponse.getDeeplink();
                fallbackUrl = adResponse.getFallbackUrl();
            }

            TrackEvent2 trackEvent2 = new TrackEvent2(context, "click")
                    .addParam("click_url", clickUrl)
                    .addParam("error_msg", result.errorMsg)
                    .addExtra("is_success", result.success)
                    .addExtra("click_through_url", clickThroughUrl)
                    .addExtra("final_url", finalUrl)
                    .addExtra("default_url", defaultUrl)
                    .addExtra("bundle_id", bundleId)
                    .addExtra("deeplink_url", deeplinkUrl)
                    .addExtra("deeplink_fallback_url", fallbackUrl)
                    .addExtra("landing_page_url", landingPageUrl);

            // click_position comes from the concrete container class; for example, an
            // EndCardWebViewContainer gives click_end_card_webview, and an unknown class or a
            // collected container leaves it as the empty string.
            String endType = "";
            EndCardContainer presenter = (EndCardContainer) presenterRef.get();
            if(presenter != null){
                if(presenter instanceof  EndCardWebViewContainer){
                    endType = "click_end_card_webview";
                }else if(presenter instanceof EndCardView){
                    endType = "click_end_card_native_1";
                }else if(presenter instanceof EndCard2View){
                    endType = "click_end_card_native_2";
                }
            }

            // duration is the wall-clock time in milliseconds between the constructor's start time
            // and this call.
            trackEvent2.addExtra("click_position", endType)
                    .addExtra("click_action_name", result.actionName)
                    .addExtra("click_url_has_replace", result.urlReplaced)
                    .addExtra("click_url_redirect_status", result.redirectStatus)
                    .addExtra("click_url_redirect_in_webview", result.redirectInWebView)
                    .addParam("duration", System.currentTimeMillis() - startTime)
                    .addParam("endcard_name", context.getValue("endcard_name"))
                    .addExtra("cre", CreativeHelper.getCreative(context));
            TrackManager.getInstance().track(trackEvent2);

        }catch (Throwable e){

        }
    }

}
