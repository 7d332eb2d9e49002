/*
 * Converts the special-URL handler's outcome into an ApiResult for the wrapping callback, using
 * the same fields as the click-through listener. On success these are the action name, the
 * original click URL, the final URL, the redirect status and the redirect flag. On failure they
 * are the click URL and a message that names the last failed action. Each outcome produces one
 * callback call.
 */
package com.vallania.sdk.flow.api;

import static com.vallania.sdk.base.common.logging.VallaniaLog.AdLogEvent.CUSTOM;

import com.vallania.sdk.base.common.UrlHandleCallback;
import com.vallania.sdk.base.common.UrlHandleResult;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.model.api.ApiResult;
import com.vallania.sdk.base.common.util.AdLoader;

import java.util.HashMap;

/**
 * Listener for the special-URL handler. The redirect status is read from the shared click map, and
 * defaults to 0 when it is not an Integer.
 */
class SpecialUrlHandleListener implements UrlHandleCallback {
    /**
     * Shared click map, filled earlier by the redirect step. It is only read here.
     */
    public final HashMap clickData;
    public final ApiResultCallback callback;
    public final String clickUrl;

    public SpecialUrlHandleListener(HashMap clickData, ApiResultCallback callback, String clickUrl) {
        this.clickData = clickData;
        this.callback = callback;
        this.clickUrl = clickUrl;
    }

    @Override
    public void onUrlHandled(UrlHandleResult successResult) {
        VallaniaLog.log(CUSTOM, "click special url success, successResult = " + successResult);
        int redirectStatus = 0;
        Object statusObj = clickData.get("click_url_redirect_status");
        if (statusObj instanceof Integer) {
            redirectStatus = (int) statusObj;
        }
        // Read from the same map, so it reflects the redirect step and not this handler.
        boolean hasRedirected = AdLoader.hasRedirectFlag(clickData);
        // The success result records the action that handled the URL, the original click URL, and
        // the final URL the handler used.
        ApiResult clickHandlerResult = new ApiResult(successResult.urlAction.name(),
                clickUrl,
                successResult.url,
                redirectStatus);
        clickHandlerResult.redirectHandled = hasRedirected;
        // Carried over from the handler result unchanged, and the failure path copies it in the
        // same way.
        clickHandlerResult.fromReplacedUrl = successResult.fromReplacedUrl;
        callback.onApiResult(clickHandlerResult);
    }

    @Override
    public void onUrlFailed(UrlHandleResult failResult) {
        VallaniaLog.log(CUSTOM, "click special url failed, failResult = " + failResult);
        String s = "click special failed, lastFailedUrlAction = " + failResult.urlAction.name();
        // A failure result names the last action that failed. The wrapping callback then turns
        // this failure into the click-through fallback.
        ApiResult clickHandlerResult = new ApiResult(clickUrl,
                s);
        clickHandlerResult.fromReplacedUrl = failResult.fromReplacedUrl;
        callback.onApiResult(clickHandlerResult);
    }
}
