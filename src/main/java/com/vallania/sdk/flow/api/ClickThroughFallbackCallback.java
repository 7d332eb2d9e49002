/*
 * Sits between a special-URL click attempt and the caller's result callback. A success passes
 * straight through. Otherwise it builds click data for the click-through URL and asks the provider
 * to resolve it. A ClickThroughResolvedCallback then finishes the click and reports to the same
 * caller callback.
 */
package com.vallania.sdk.flow.api;

import static com.vallania.sdk.base.common.logging.VallaniaLog.AdLogEvent.CUSTOM;

import android.content.Context;
import android.text.TextUtils;

import com.vallania.sdk.ads.banner.ErrorMessageFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.model.api.ApiResult;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.context.FlowContext;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Fallback wrapper: a successful special-URL result passes through unchanged. Any other result,
 * including objects that are not ApiResult, starts the click-through flow for the same URL.
 */
class ClickThroughFallbackCallback implements ApiResultCallback {
    public final ClickHandlerApiProvider provider;
    public final ApiResultCallback resultCallback;
    public final FlowContext componentContext;
    public final Context context;
    public final AdResponse response;
    public final String clickUrl;

    public ClickThroughFallbackCallback(ClickHandlerApiProvider provider, ApiResultCallback resultCallback,
            FlowContext componentContext, Context context, AdResponse response, String clickUrl) {
        this.provider = provider;
        this.resultCallback = resultCallback;
        this.componentContext = componentContext;
        this.context = context;
        this.response = response;
        this.clickUrl = clickUrl;
    }

    @Override
    public void onApiResult(Object o) {
        boolean isSuccessResultObj = false;
        if (o instanceof ApiResult) {
            isSuccessResultObj = ((ApiResult) o).success;
        }
        if (isSuccessResultObj) {
            resultCallback.onApiResult(o);
            return;
        }
        // special url 处理失败，改走 click through url
        try {
            VallaniaLog.log(CUSTOM, "handleClickThroughUrl, clickUrl = " + clickUrl);
            // The special-path failure is replaced by this result, so the caller sees only the
            // outcome of the click-through path.
            if (TextUtils.isEmpty(clickUrl)) {
                VallaniaLog.log(CUSTOM, "handleClickThroughUrl, clickUrl is empty, click false");
                // The failure result is an ApiResult built from an empty first argument and a
                // message. Nothing from the special-path outcome is included.
                resultCallback.onApiResult(new ApiResult("", "handleClick, clickUrl is empty, click false"));
                return;
            }
            // Builds the click data from the ad response and the flow context. The same map is
            // later given to the URL handler as its extras, and its clickAction key picks the
            // actions.
            HashMap clickData = ClickHandlerApiProvider.configClickThroughUrl(response, componentContext, clickUrl);
            VallaniaLog.log(CUSTOM, "handleClickThroughUrl, clickData = " + clickData);
            // The view context and the flow context are held weakly because resolution finishes
            // asynchronously and must not keep either of them alive.
            WeakReference<Context> contextWeakReference = new WeakReference<>(context);
            WeakReference<FlowContext> componentContextWeakReference = new WeakReference<>(componentContext);
            // The provider resolves the URL and then calls the resolved callback. From here on,
            // the result is reported from that callback, not from this method.
            provider.resolveUrlAndCheckInline(componentContext, clickUrl, clickData,
                    new ClickThroughResolvedCallback(provider, componentContextWeakReference, resultCallback,
                            contextWeakReference, clickUrl, clickData));
        } catch (Exception e) {
            // Exceptions from building the click data or starting resolution become a failed
            // ApiResult with the exception's text, so the caller still gets an answer.
            resultCallback.onApiResult(new ApiResult("",
                    ErrorMessageFormatter.format("handleClickThroughUrl, Exception ", e)));
            VallaniaLog.log(CUSTOM, ErrorMessageFormatter.format("    >> [ClickHandlerApiProvider] handle failed: ", e));
        }
    }
}
