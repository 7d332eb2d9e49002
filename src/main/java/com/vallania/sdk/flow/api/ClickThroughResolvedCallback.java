/*
 * Finishes a click-through once its URL is resolved. It first checks that the flow context is
 * still alive and that the activity status allows clicks. It then builds UrlHandlerOptions from
 * the click data, picks a Context and lets UrlHandler open the resolved URL. Every early exit
 * reports a failed ApiResult to the callback, while a handled URL reports through
 * ClickThroughUrlHandleListener.
 */
package com.vallania.sdk.flow.api;

import static com.vallania.sdk.base.common.logging.VallaniaLog.AdLogEvent.CUSTOM;

import android.content.Context;

import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.UrlAction;
import com.vallania.sdk.base.common.UrlHandler;
import com.vallania.sdk.base.common.UrlHandlerOptions;
import com.vallania.sdk.base.common.UrlResolvedCallback;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.model.api.ApiResult;
import com.vallania.sdk.flow.context.FlowContext;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * Runs after the click URL has been resolved, and hands the resolved URL to the URL handler using
 * the click-through actions.
 */
class ClickThroughResolvedCallback implements UrlResolvedCallback {
    public final ClickHandlerApiProvider provider;
    public final WeakReference<FlowContext> componentContextWeakReference;
    /**
     * Held strongly, unlike the contexts, so a failure can still be reported after they are
     * collected.
     */
    public final ApiResultCallback callback;
    public final WeakReference<Context> contextWeakReference;
    public final String clickUrl;
    public final HashMap clickData;

    public ClickThroughResolvedCallback(ClickHandlerApiProvider provider,
            WeakReference<FlowContext> componentContextWeakReference, ApiResultCallback callback,
            WeakReference<Context> contextWeakReference, String clickUrl, HashMap clickData) {
        this.provider = provider;
        this.componentContextWeakReference = componentContextWeakReference;
        this.callback = callback;
        this.contextWeakReference = contextWeakReference;
        this.clickUrl = clickUrl;
        this.clickData = clickData;
    }

    @Override
    public void onUrlResolved(String resolvedUrl) {
        FlowContext componentContext = componentContextWeakReference.get();
        // If the flow context has been collected, the click's owner is gone, so the click is
        // reported as failed instead of opening anything.
        if (componentContext == null) {
            /************
             *  context 为空，点击无法结束，直接回调上报
             */
            callback.onApiResult(new ApiResult("", "handleClick, but context is null"));
            return;
        }
        /************
         * activityStatus >= 5 时不处理点击
         */
        Integer activityStatus = (Integer) componentContext.get("activity_status");
        // Clicks are refused once the stored activity status reaches 5 or more. A missing status
        // does not block the click.
        if (activityStatus != null && activityStatus >= 5) {
            String s = "handleClick, but current activity status " + activityStatus + "  can not handle click";
            VallaniaLog.log(CUSTOM, s);
            callback.onApiResult(new ApiResult("", s));
            return;
        }

        Context tempContext = contextWeakReference.get();
        VallaniaLog.log(CUSTOM, "handleClickThroughUrl, resolveUrlAndCheckInline, finish ");

        final UrlHandlerOptions options = new UrlHandlerOptions();
        // The options carry the click data as extras and a listener that reports the handler's
        // outcome together with the original clickUrl.
        options.referrer = "default";
        options.extras = clickData;
        options.listener = new ClickThroughUrlHandleListener(clickData, callback, clickUrl);
        // The ad's native sequence chooses the actions. A sequence that parses to nothing falls
        // back to the full supported list.
        if (clickData.containsKey("clickAction")) {
            // The cast expects a String under clickAction.
            String clickAction = (String) clickData.get("clickAction");
            List<UrlAction> actions = UrlAction.parseActions(clickAction);
            if (actions.isEmpty()) {
                actions = UrlAction.SUPPORTED_URL_ACTIONS;
            }
            // Clearing first makes the list hold only the chosen actions, whatever the options
            // started with.
            options.urlActions.clear();
            options.urlActions.addAll(actions);
        } else {
            options.urlActions.clear();
            options.urlActions.addAll(UrlAction.SUPPORTED_URL_ACTIONS);
        }

        // The handler is built before the context check and goes unused if no context is found.
        final UrlHandler urlHandler = new UrlHandler(options);

        Context context = tempContext;
        // The view's context is preferred. When it has been collected, the application context
        // from AppContextHolder is used.
        if (context == null) {
            context = AppContextHolder.getInstance().getContext();
        }
        if (context == null) {
            /************
             * context 为空，点击无法结束，直接回调上报
             */
            callback.onApiResult(new ApiResult("", "handleClick, context is null, click false"));
            return;
        }
        urlHandler.tryHandleUrl(context, resolvedUrl, false);
    }
}
