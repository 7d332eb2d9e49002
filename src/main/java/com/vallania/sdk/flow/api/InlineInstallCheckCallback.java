/*
 * Sits between URL resolution and the downstream click step. Once the redirect target is known, it
 * decides whether to ask the server for an inline-install URL before the click continues.
 * Non-market URLs, a vanished flow context and a disabled setting pass straight through. For
 * market URLs it takes the target package from the click map or from the URL's id parameter. It
 * then sends an InlineInstallRequest, whose listener completes the click, or it lets a
 * ResolvedUrlMarker complete it at once.
 */
package com.vallania.sdk.flow.api;

import static com.vallania.sdk.base.common.logging.VallaniaLog.AdLogEvent.CUSTOM;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.CommonConstants;
import com.vallania.sdk.base.common.LogMessageBuilder;
import com.vallania.sdk.base.common.MessageFormatter;
import com.vallania.sdk.base.common.UrlResolvedCallback;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.paramter.RequestParams;
import com.vallania.sdk.base.common.setting.AppSettingHolder;
import com.vallania.sdk.base.network.InlineInstallRequest;
import com.vallania.sdk.base.network.Networking;
import com.vallania.sdk.flow.context.FlowContext;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Wraps the resolution result. App-store URLs may first go through an inline-install request when
 * the setting equals 1; every path ends in exactly one call to the downstream callback.
 */
class InlineInstallCheckCallback implements UrlResolvedCallback {
    public final ClickHandlerApiProvider provider;
    /**
     * Held weakly, so a click that finishes after the flow is gone does not keep the flow alive. A
     * cleared reference skips the inline step.
     */
    public final WeakReference<FlowContext> componentContextWeakReference;
    public final UrlResolvedCallback callback;
    /**
     * Shared click map. "inline_install_package" is read from it, and InlineInstallRequestListener
     * later writes "clickInlineInstall" into it.
     */
    public final HashMap clickData;

    public InlineInstallCheckCallback(ClickHandlerApiProvider provider,
            WeakReference<FlowContext> componentContextWeakReference, UrlResolvedCallback callback,
            HashMap clickData) {
        this.provider = provider;
        this.componentContextWeakReference = componentContextWeakReference;
        this.callback = callback;
        this.clickData = clickData;
    }

    @Override
    public void onUrlResolved(String resolvedUrl) {
        VallaniaLog.log(CUSTOM, MessageFormatter.format("resolveUrlAndCheckInline, onFinished, resolvedUrl = ", resolvedUrl));
        FlowContext componentContext = componentContextWeakReference.get();
        if (componentContext == null) {
            // Without the flow context, the inline-install request is skipped and the click
            // continues with the resolved URL.
            VallaniaLog.log(CUSTOM, "resolveUrlAndCheckInline, onFinished, ComponentContext is null, skip inline");
            callback.onUrlResolved(resolvedUrl);
            return;
        }
        // 在重定向后，进行inline调用
        if (isTargetUrl(resolvedUrl) && AppSettingHolder.instance.settings.inlineEnabled == 1) {
            VallaniaLog.log(CUSTOM, "resolveUrlAndCheckInline, onFinished, market, requestInline start");
            // One marker per click. It is the fallback completion, used here when the request
            // cannot be sent and by the request listener on an error or an empty answer.
            ResolvedUrlMarker marker = new ResolvedUrlMarker(this, resolvedUrl);
            /************
             * 获取当前 context ，没拿到不发 inline
             */
            Context context = AppContextHolder.getInstance().getContext();
            // The click map value wins only when it is a non-empty String. Any other type, or a
            // missing key, counts as empty and falls back to the URL.
            String targetPackage = "";
            if (clickData.get("inline_install_package") instanceof String) {
                targetPackage = (String) clickData.get("inline_install_package");
            }

            if (TextUtils.isEmpty(targetPackage)) {
                String extractedPackage = "";
                if (!TextUtils.isEmpty(resolvedUrl)) {
                    try {
                        String lowerUrl = resolvedUrl.toLowerCase();
                        String parseUrl = !lowerUrl.startsWith("play.google.com/")
                                && !lowerUrl.startsWith("market.android.com/") ? resolvedUrl : "https://".concat(resolvedUrl);
                        String queryParameter = Uri.parse(parseUrl).getQueryParameter("id");
                        if (!TextUtils.isEmpty(queryParameter)) {
                            extractedPackage = queryParameter;
                        }
                    } catch (Throwable e) {
                        VallaniaLog.log(CUSTOM, LogMessageBuilder.build("extractTargetPackageFromMarketUrl, e = ", e));
                    }
                }
                VallaniaLog.log(CUSTOM, MessageFormatter.format("requestInlineApi, targetPackage missing, extracted from url = ", extractedPackage));
                targetPackage = extractedPackage;
            }
            // The inline request needs both a package and an app context. If either is missing,
            // the marker continues the click at once.
            if (!TextUtils.isEmpty(targetPackage) && context != null) {
                RequestParams requestParams = new RequestParams(CommonConstants.getInlineUrl());
                requestParams.addBody("target_package", targetPackage);
                requestParams.addBody("caller_package", context.getApplicationContext().getPackageName());
                requestParams.addBody("click_through", resolvedUrl);
                InlineInstallRequest request = new InlineInstallRequest(context, requestParams,
                        new InlineInstallRequestListener(marker));
                // Sent on the settings request queue. The listener completes the click
                // asynchronously, on both success and error.
                Networking.getSettingRequestQueue().add(request);
            } else {
                // Completes on the current thread, before onUrlResolved returns.
                marker.onFinished();
            }
            return;
        }
        VallaniaLog.log(CUSTOM, "resolveUrlAndCheckInline, onFinished, not market");
        callback.onUrlResolved(resolvedUrl);
    }

    /**
     * 是否为应用市场 url
     *
     * @param url
     * @return
     */
    private static final boolean isTargetUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri parse = Uri.parse(url);
            String scheme = parse.getScheme();
            String host = parse.getHost();
            return "play.google.com".equalsIgnoreCase(host) || "market.android.com".equalsIgnoreCase(host) || "market".equalsIgnoreCase(scheme)
                    || parse.toString().toLowerCase().startsWith("play.google.com/")
                    || parse.toString().toLowerCase().startsWith("market.android.com/");
        }
        return false;
    }
}
