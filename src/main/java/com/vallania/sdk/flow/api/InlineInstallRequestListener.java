/*
 * Receives the inline-install server answer and completes the click exactly once. When the install
 * URL is non-empty, it is cached for the flow and stored in the click map under
 * "clickInlineInstall", and then the downstream callback gets the unchanged resolved URL. Errors
 * and empty answers go through the marker instead.
 */
package com.vallania.sdk.flow.api;

import static com.vallania.sdk.base.common.logging.VallaniaLog.AdLogEvent.CUSTOM;

import android.text.TextUtils;

import com.vallania.sdk.base.common.Marker;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.MessageFormatter;
import com.vallania.sdk.base.network.InlineInstallResponse;
import com.vallania.sdk.base.network.MaticooRequest;
import com.vallania.sdk.base.network.volley.VolleyError;
import com.vallania.sdk.flow.context.FlowContext;

/**
 * Listener for the inline-install request. An error, or an empty install URL, continues the click
 * with the resolved URL unchanged.
 */
class InlineInstallRequestListener implements MaticooRequest.Listener {
    public final ResolvedUrlMarker callback;

    public InlineInstallRequestListener(ResolvedUrlMarker callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (callback != null) {
            callback.onFinished();
        }
    }

    @Override
    public void onSuccessResponse(Object response) {
        // The cast expects the request to deliver an InlineInstallResponse. A null response is
        // handled below, in the same way as an empty URL.
        InlineInstallResponse resp = (InlineInstallResponse) response;
        if (resp != null && !TextUtils.isEmpty(resp.url)) {
            /************
             *  inline install 获取到安装地址， 点击改为走  installUrl
             */
            ResolvedUrlMarker marker = (ResolvedUrlMarker) callback;
            VallaniaLog.log(CUSTOM, MessageFormatter.format("resolveUrlAndCheckInline, onFinished, market, requestInline finished, url = ", resp.url));
            FlowContext componentContext = marker.parent.componentContextWeakReference.get();
            // Cached so that a later click can use the install URL without another request.
            ClickHandlerApiProvider.saveCacheInlineInstallUrl(componentContext, resp.url);
            // The resolved URL passed on is unchanged. Later steps receive the install URL only
            // through this map entry and the cache.
            marker.parent.clickData.put("clickInlineInstall", resp.url);
            marker.parent.callback.onUrlResolved(marker.resolvedUrl);
            return;
        }
        callback.onFinished();
    }
}
