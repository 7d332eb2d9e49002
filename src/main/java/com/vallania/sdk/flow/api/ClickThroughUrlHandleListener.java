/*
 * Turns the click-through handler's outcome into one ApiResult for the caller. On success it pairs
 * the handler's action name, the original click URL and the handler's final URL with the redirect
 * status and redirect flag read back from the shared click map. On failure it reports the click
 * URL with the failed action. Each handler outcome produces exactly one callback call.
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
 * Listener for the click-through handler. It builds the same result shape as the special-path
 * listener, but it is the final result, with no further fallback.
 */
class ClickThroughUrlHandleListener implements UrlHandleCallback {
    /**
     * Shared click map, written earlier in the click by the redirect step. It is only read here,
     * never written.
     */
    public final HashMap clickData;
    public final ApiResultCallback callback;
    public final String clickUrl;

    public ClickThroughUrlHandleListener(HashMap clickData, ApiResultCallback callback, String clickUrl) {
        this.clickData = clickData;
        this.callback = callback;
        this.clickUrl = clickUrl;
    }

    @Override
    public void onUrlHandled(UrlHandleResult successResult) {
        VallaniaLog.log(CUSTOM, "click url click success, successResult = " + successResult);
        int redirectStatus = 0;
        // The status is written by the redirect resolution step. It stays 0 when the URL came from
        // cache or resolution was skipped.
        Object statusObj = clickData.get("click_url_redirect_status");
        if (statusObj instanceof Integer) {
            redirectStatus = (int) statusObj;
        }
        // Derived by AdLoader from the same shared map as the status. Nothing about the redirect
        // is computed in this listener.
        boolean hasRedirected = AdLoader.hasRedirectFlag(clickData);
        ApiResult clickHandlerResult = new ApiResult(successResult.urlAction.name(),
                clickUrl,
                successResult.url,
                redirectStatus);
        clickHandlerResult.redirectHandled = hasRedirected;
        clickHandlerResult.fromReplacedUrl = successResult.fromReplacedUrl;
        callback.onApiResult(clickHandlerResult);
    }

    @Override
    public void onUrlFailed(UrlHandleResult failResult) {
        VallaniaLog.log(CUSTOM, "click url click failed, failResult = " + failResult);
        // The message carries only the enum name of the last action tried. The URL that failed is
        // not included; only the original click URL goes into the result.
        String s = "click failed, lastFailedUrlAction = " + failResult.urlAction.name();
        ApiResult clickHandlerResult = new ApiResult(clickUrl,
                s);
        clickHandlerResult.fromReplacedUrl = failResult.fromReplacedUrl;
        callback.onApiResult(clickHandlerResult);
    }
}
