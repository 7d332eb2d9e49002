/*
 * Handles ad click requests, selected by method name, for the ad stored in a flow context under
 * "show_ad", and reports each outcome through an ApiResult callback. execute takes an optional
 * view Context and inner web view host out of the router params and copies the loading flag into
 * the flow context. It then routes to the video, end-card, choices-icon or explicit-URL handler.
 * Each handler picks a click URL and either opens it in an external browser through
 * handleClickDirect or passes it to handleClickSpecialUrl, which gathers deeplink, fallback,
 * default and inline-install points for a UrlHandler. The flow context also acts as a time-limited
 * cache of resolved redirect targets and inline-install URLs, which resolveUrlAndCheckInline reads
 * before it starts redirect resolution.
 */
package com.vallania.sdk.flow.api;

import static com.vallania.sdk.base.common.logging.VallaniaLog.AdLogEvent.CUSTOM;
import static com.vallania.sdk.base.common.logging.VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.vallania.sdk.ads.banner.ErrorMessageFormatter;
import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.AdType2;
import com.vallania.sdk.base.common.MessageFormatter;
import com.vallania.sdk.base.common.LogMessageBuilder;
import com.vallania.sdk.base.common.UrlAction;
import com.vallania.sdk.base.common.UrlHandler;
import com.vallania.sdk.base.common.UrlHandlerOptions;
import com.vallania.sdk.base.common.UrlResolutionTask;
import com.vallania.sdk.base.common.UrlResolvedCallback;
import com.vallania.sdk.base.common.cct.CustomTabActivityHelper;
import com.vallania.sdk.base.common.exception.BrowserNotSupportedException;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.model.api.ApiResult;
import com.vallania.sdk.base.common.setting.AppSettingHolder;
import com.vallania.sdk.base.common.setting.CctSettingsProvider;
import com.vallania.sdk.base.common.setting.model.config.ResolveConfig;
import com.vallania.sdk.base.common.util.ActivityLauncher;
import com.vallania.sdk.base.common.webview.InnerWebViewHost;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.base.network.bean.Companion;
import com.vallania.sdk.base.network.bean.Icon;
import com.vallania.sdk.base.network.bean.VideoResponse;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.model.ApiCallRouter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * These API can directly get from {@see AdResponse} in clickInfo。
 * 这些API 直接从adResponse 中获取必要参数
 */
public class ClickHandlerApiProvider implements ApiProvider {

    @Override
    public final void execute(final String key, Object data,
                              ApiCallRouter apiCallRouter,
                              FlowContext executorContext,
                              boolean resultNeed,
                              ApiResultCallback resultCallback) {
        VallaniaLog.log(CUSTOM,
                MessageFormatter.format("handle click start, method = ", key));
        // The start time is taken before any work. Every branch below, including the early
        // null-adResponse return and the catch block, reports through the wrapper built from it
        // rather than through the caller's callback directly.
        final long startTime = System.currentTimeMillis();
        // 包装最终回调
        ApiResultCallback finalResultCallback = new ClickTimingCallback(startTime, resultCallback);
        try {
            /************
             *  获取上下文，主要是AdResponse
             */
            AdResponse adResponse = (AdResponse) executorContext.get("show_ad");
            // Checking here lets the routed handlers call adResponse methods without their own
            // null checks; handleAdVideoClick, handleAdEndCardClick and handleAdChoicesClick all
            // dereference it directly.
            if (adResponse == null) {
                String errorMsg = "handle click method, adResponse is null, methodName = " + key;
                finalResultCallback.onApiResult(new ApiResult("", errorMsg));
                return;
            }

            // 一步run
            if (TextUtils.equals(key, "handleMaticooChoicesClick")) {
                handleVendorChoicesClick(adResponse, finalResultCallback);
                return;
            }

            Context context = null;
            InnerWebViewHost innerWebViewHost = null;

            // Each value is removed from the shared params map only when it has the expected type,
            // so later readers of the same map no longer see it. A value of any other type is left
            // in place, and the local stays null.
            if (apiCallRouter != null && apiCallRouter.params != null) {
                Object contextCandidate = apiCallRouter.params.get("view_context");
                if (contextCandidate instanceof Context) {
                    context = (Context) contextCandidate;
                    apiCallRouter.params.remove("view_context");
                }

                Object webViewHost = apiCallRouter.params.get("inner_web_view_host");
                if (webViewHost instanceof InnerWebViewHost) {
                    innerWebViewHost = (InnerWebViewHost) webViewHost;
                    apiCallRouter.params.remove("inner_web_view_host");
                }
            }

            // 处理点击参数
            handleCustomParams(apiCallRouter, executorContext);

            /************
             *  key 判断
             */
            switch (key) {
                // Only video clicks pass the inner web view host on. End-card and URL clicks pass
                // null, so only this route can add OPEN_IN_APP_BROWSER to the action list in
                // handleClickSpecialUrl.
                case "handleVideoClick": {
                    handleAdVideoClick(executorContext, context, innerWebViewHost, adResponse, finalResultCallback);
                    break;
                }

                case "handleEndCardClick": {
                    handleAdEndCardClick(executorContext, context, adResponse, finalResultCallback);
                    break;
                }

                case "handleAdChoicesClick": {
                    handleAdChoicesClick(adResponse, finalResultCallback);
                    break;
                }

                case "handleUrlClick": {
                    String clickUrl = null;
                    // The clickUrl param counts only when it is a String. A value of any other
                    // type is treated like a missing one and ends in the empty-URL failure below.
                    if (apiCallRouter != null && apiCallRouter.params != null) {
                        Object clickUrlParam = apiCallRouter.params.get("clickUrl");
                        if (clickUrlParam != null && clickUrlParam instanceof String) {
                            clickUrl = (String) clickUrlParam;
                        }
                    }
                    if (TextUtils.isEmpty(clickUrl)) {
                        /************
                         *  没有url参数，处理失败
                         */
                        finalResultCallback.onApiResult(new ApiResult("", "handleUrlClick, but clickUrl is null"));
                        break;
                    }
                    handleClickSpecialUrl(executorContext, context, null, adResponse, clickUrl, finalResultCallback);
                    break;
                }
                // An unrecognised method name still goes through handleCustomParams first, and
                // then it reports a failure that names the key.
                default: {
                    VallaniaLog.log(CUSTOM, "ClickHandlerApiProvider Unknown method: " + key);
                    finalResultCallback.onApiResult(new ApiResult("", "not support method: " + key));
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception that escapes the handlers is logged, and its toString() is reported
            // through the same wrapper, so the caller still gets exactly one result for the failed
            // attempt.
            VallaniaLog.log(CUSTOM_WITH_THROWABLE,
                    MessageFormatter.format("ClickHandlerApiProvider execute failed: ", key), e);
            finalResultCallback.onApiResult(new ApiResult("", e.toString()));
        }
    }

    /**
     * 特殊处理入参
     *
     * @param apiCallRouter
     * @param executorContext
     */
    private void handleCustomParams(ApiCallRouter apiCallRouter, FlowContext executorContext) {
        // The value is copied as-is, even when the key is missing from params. Any Throwable is
        // only logged, so a bad param never stops the click from being dispatched.
        try {
            if (apiCallRouter != null && apiCallRouter.params != null) {
                executorContext.put("click_with_loading", apiCallRouter.params.get("click_with_loading"));
            }
        } catch (Throwable e) {
            VallaniaLog.log(CUSTOM, "ClickHandlerApiProvider handleCustomParams, e: " + e);
        }
    }

    /**
     * 直接打开固定的 choices 页面
     *
     * @param adResponse
     * @param resultCallback
     */
    public static void handleVendorChoicesClick(AdResponse adResponse,
                                                final ApiResultCallback resultCallback) {

        // The adResponse contents do not affect the target URL. handleClickDirect catches its own
        // exceptions, so this catch covers failures before that call, and it reports them with the
        // fixed URL as the first ApiResult field.
        try {
            if (adResponse != null) {
                adResponse.getOrt();
            }

            String vendorChoicesUrl = "https://www.sdk-vendor.example/";
            handleClickDirect(vendorChoicesUrl, resultCallback);
        } catch (Exception e) {
            resultCallback.onApiResult(
                    new ApiResult("https://www.sdk-vendor.example/", e.toString()));
        }
    }

    /**
     * 处理视频点击
     *
     * @param componentContext
     * @param context
     * @param innerWebViewHost
     * @param adResponse
     * @param resultCallback
     */
    public final void handleAdVideoClick(FlowContext componentContext,
                                         Context context,
                                         final InnerWebViewHost innerWebViewHost,
                                         AdResponse adResponse,
                                         final ApiResultCallback resultCallback) {
        // An available host that is already expanded rejects the click instead of opening another
        // page over it. A null host, or one that is unavailable, lets the click proceed.
        boolean innerWebViewExpand = innerWebViewHost != null &&
                innerWebViewHost.isAvailable() &&
                innerWebViewHost.isExpanded();

        if (innerWebViewExpand) {
            VallaniaLog.log(CUSTOM, "ClickHandlerApiProvider handleAdVideoClick ignored: inner webview is expanded");
            resultCallback.onApiResult(new ApiResult("", "handleAdVideoClick ignored, inner webview is expanded"));
            return;
        }
        VideoResponse videoResponse = adResponse.getVideoResponse();
        if (videoResponse == null) {
            resultCallback.onApiResult(new ApiResult("", "handleAdVideoClick, but videoResponse in adResponse is null"));
            return;
        }
        // Video clicks take their URL only from the video's click-through; unlike end-card clicks,
        // they have no companion fallback.
        String clickUrl = videoResponse.getClickThroughUrl();

        if (TextUtils.isEmpty(clickUrl)) {
            resultCallback.onApiResult(new ApiResult("", "handleAdVideoClick, but clickUrl in videoResponse is null"));
            return;
        }
        handleClickSpecialUrl(componentContext, context, innerWebViewHost, adResponse, clickUrl, resultCallback);
    }

    /**
     * 处理尾帧点击事件
     */
    public final void handleAdEndCardClick(FlowContext componentContext,
                                           Context context,
                                           AdResponse adResponse,
                                           ApiResultCallback resultCallback) {
        VideoResponse videoResponse = adResponse.getVideoResponse();
        if (videoResponse == null) {
            resultCallback.onApiResult(new ApiResult("", "handleAdEndCardClick, but videoResponse in adResponse is null"));
            return;
        }

        String clickUrl = videoResponse.getClickThroughUrl();
        // A non-empty companion URL takes precedence over the video's own click-through. For
        // example, with the video URL set and the companion URL empty, the video URL is used; once
        // the companion URL is set, it replaces the video URL.
        Companion companion = videoResponse.getCompanion();
        if (companion != null && !TextUtils.isEmpty(companion.getClickThroughUrl())) {
            clickUrl = companion.getClickThroughUrl();
        }
        // The click fails only when both sources are empty. The message mentions the companion,
        // but it also covers a missing video URL.
        if (TextUtils.isEmpty(clickUrl)) {
            resultCallback.onApiResult(new ApiResult("", "handleAdEndCardClick, but clickUrl in companion is null"));
            return;
        }
        handleClickSpecialUrl(componentContext, context, null, adResponse, clickUrl, resultCallback);
    }

    /**
     * 直接定义一个方法处理 icon 点击事件
     *
     * @param adResponse
     * @param resultCallback
     */
    public static void handleAdChoicesClick(AdResponse adResponse,
                                            final ApiResultCallback resultCallback) {
        VideoResponse videoResponse = adResponse.getVideoResponse();
        if (videoResponse == null) {
            resultCallback.onApiResult(new ApiResult("", "handleAdChoicesClick, but videoResponse in adResponse is null"));
            return;
        }

        Icon[] icons = videoResponse.getIcon();
        if (icons == null || icons.length == 0) {
            resultCallback.onApiResult(new ApiResult("", "handleAdEndCardClick, but icons in videoResponse is null or empty"));
            return;
        }
        // Only the first icon is examined. For icons [null, iconB], the click fails with "icon in
        // icons is null" and iconB is never tried.
        Icon icon = icons[0];
        if (icon == null) {
            resultCallback.onApiResult(new ApiResult("", "handleAdEndCardClick, but icon in icons is null"));
            return;
        }
        String clickUrl = icon.getClickThroughUrl();

        if (TextUtils.isEmpty(clickUrl)) {
            resultCallback.onApiResult(new ApiResult("", "handleAdVideoClick, but clickUrl in icon is null"));
            return;
        }
        adResponse.getOrt();

        // Icon clicks skip the special-URL handling and its wrapping callback and open the URL
        // directly in an external browser.
        handleClickDirect(clickUrl, resultCallback);
    }

    /**
     * 直接打开浏览器链接
     *
     * @param url
     * @param resultCallback
     */
    public static void handleClickDirect(String url, final ApiResultCallback resultCallback) {
        try {
            // The launch always uses the application context from AppContextHolder, never a view
            // context. A null holder context reports failure before the URL is parsed.
            Context context = AppContextHolder.getInstance().getContext();
            if (context == null) {
                resultCallback.onApiResult(new ApiResult("", "handleClickDirect, context is null, click false"));
                return;
            }

            Uri uri = Uri.parse(url);
            String errorMessage = "Unable to load native browser url: " + uri;
            UrlAction urlAction = UrlAction.OPEN_NATIVE_BROWSER;
            // OPEN_NATIVE_BROWSER must accept the URI before any Intent is built. A refusal throws
            // BrowserNotSupportedException, which the catch below turns into a failure result that
            // carries the URL.
            if (!urlAction.shouldTryHandlingUrl(uri)) {
                throw new BrowserNotSupportedException("Browser not support " + uri);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            ActivityLauncher.startActivityForIntent(
                    context, intent, errorMessage);

            String pageTypeString = urlAction.name();
            // On success, the result holds the action's enum name ("OPEN_NATIVE_BROWSER"), the URL
            // twice, and 0.
            resultCallback.onApiResult(new ApiResult(pageTypeString, url, url, 0));

        } catch (Exception e) {
            resultCallback.onApiResult(new ApiResult(url, e.toString()));
        }
    }

    /**
     * 处理special url
     *
     * @param componentContext
     * @param url              点击 url，交给 UrlHandler 处理
     */
    public final void handleClickSpecialUrl(final FlowContext componentContext,
                                            Context context,
                                            InnerWebViewHost webViewHost,
                                            final AdResponse adResponse,
                                            final String url,
                                            final ApiResultCallback clickResult) {
        // Every outcome below, including the early failures, goes through this wrapper, which
        // holds this provider, the caller's callback, the flow context, the view context, the ad
        // and the original URL.
        final ApiResultCallback clickResultCallback =
                new ClickThroughFallbackCallback(this, clickResult, componentContext, context, adResponse, url);
        try {
            final HashMap<String, Object> clickPoints = new HashMap<>();
            // configResult is true only when configClickSpecialUrl found at least one actionable
            // point. An available web view host also sets it true and travels to the handler in
            // the extras map.
            boolean configResult = configClickSpecialUrl(componentContext, adResponse, clickPoints);
            if (webViewHost != null && webViewHost.isAvailable()) {
                clickPoints.put("inner_web_view_host", webViewHost);
                configResult = true;
            }

            /************
             * 没有必要的 url 或者 配置，交给 click through 处理
             */
            if (!configResult) {
                // Without any click point, no UrlHandler is built; the failure goes to the
                // wrapping callback, which decides what follows.
                clickResultCallback.onApiResult(new ApiResult("", "click failed, no special url"));
                VallaniaLog.log(CUSTOM, "handleClickSpecialUrl, no special url, return");
                return;
            }
            UrlHandlerOptions options = new UrlHandlerOptions();
            options.referrer = "default";
            options.extras = clickPoints;
            options.listener = new SpecialUrlHandleListener(clickPoints, clickResultCallback, url);
            // The action order comes from the ad's special sequence. An empty sequence, or one
            // that parses to no actions, falls back to a new ArrayList copy of
            // SUPPORTED_SPECIAL_URL_ACTIONS, so the insertion below changes only the copy and
            // never the constant.
            String sequenceString = adResponse.getClickSpecialSequence();
            List<UrlAction> actions = null;
            if (!TextUtils.isEmpty(sequenceString)) {
                actions = UrlAction.parseActions(sequenceString);
                if (actions.isEmpty()) {
                    actions = new ArrayList<>(UrlAction.SUPPORTED_SPECIAL_URL_ACTIONS);
                }
            } else {
                actions = new ArrayList<>(UrlAction.SUPPORTED_SPECIAL_URL_ACTIONS);
            }
            // 如果有 innerWebViewHost 这里也要加上对应的 action
            if (webViewHost != null && !actions.contains(UrlAction.OPEN_IN_APP_BROWSER)) {
                actions.add(0, UrlAction.OPEN_IN_APP_BROWSER);
            }
            // The options' default actions are cleared first, so the handler tries exactly the
            // list built above, in that order.
            options.urlActions.clear();
            options.urlActions.addAll(actions);

            UrlHandler urlHandler = new UrlHandler(options);

            Context finalContext = context;
            // A missing view context falls back to the application context. If both are null, the
            // click cannot be launched and failure is reported instead.
            if (finalContext == null) {
                finalContext = AppContextHolder.getInstance().getContext();
            }
            if (finalContext == null) {
                /************
                 * context 为空，点击无法结束，直接回调上报
                 */
                clickResultCallback.onApiResult(new ApiResult("", "handleClickSpecialUrl, context is null, click false"));
                return;
            }
            VallaniaLog.log(CUSTOM, "handleClickSpecialUrl, start handle special url");
            // The outcome of the handling is delivered through SpecialUrlHandleListener, which was
            // built above from the same clickPoints, wrapping callback and URL.
            urlHandler.tryHandleUrl(finalContext, url, false);
        } catch (Throwable e) {
            // Throwable, not just Exception, is caught here, so errors also become a failure
            // result instead of escaping to execute.
            clickResultCallback.onApiResult(new ApiResult("", LogMessageBuilder.build("handleClickSpecialUrl, Exception = ", e)));
            VallaniaLog.log(CUSTOM, LogMessageBuilder.build("handleClickSpecialUrl, Exception ", e));
        }
    }

    /**
     * 组装 special url 所需的点击参数
     *
     * @param componentContext
     * @param adResponse
     * @param output
     * @return
     */
    public static boolean configClickSpecialUrl(FlowContext componentContext,
                                                AdResponse adResponse,
                                                HashMap<String, Object> output) {
        // The method fills output and reports whether any actionable point was found. The cached
        // inline-install URL and the bundle id are written without setting the flag. For example,
        // an ad with only a bundle and a cached inline-install URL yields two entries and false.
        // If an exception occurs partway, the entries written so far remain and the flag keeps its
        // value at that point.
        boolean hasClickPoints = false;
        try {

            String cacheInlineInstallUrl = getCachedInlineInstallUrl(componentContext);
            if (!TextUtils.isEmpty(cacheInlineInstallUrl)) {
                output.put("clickInlineInstall", cacheInlineInstallUrl);
            }
            // The video's inline-install URL overwrites any cached value under the same key, so a
            // fresh ad value wins over the cache.
            if (adResponse.getVideoResponse() != null && !TextUtils.isEmpty(adResponse.getVideoResponse().getClickInlineInstallUrl())) {
                output.put("clickInlineInstall", adResponse.getVideoResponse().getClickInlineInstallUrl());
                hasClickPoints = true;
            }

            if (!TextUtils.isEmpty(adResponse.getDefaultUrl())) {
                output.put("defaultUrl", adResponse.getDefaultUrl());
                hasClickPoints = true;
            }

            if (!TextUtils.isEmpty(adResponse.getBundle())) {
                output.put("bundleId", adResponse.getBundle());
            }

            // deeplink
            if (!TextUtils.isEmpty(adResponse.getDeeplink())) {
                output.put("clickDeepLinkUrl", adResponse.getDeeplink());
                hasClickPoints = true;
            }
            if (!TextUtils.isEmpty(adResponse.getFallbackUrl())) {
                output.put("clickFallbackUrl", adResponse.getFallbackUrl());
                hasClickPoints = true;
            }
        } catch (Throwable e) {
            VallaniaLog.log(CUSTOM, LogMessageBuilder.build("    >> [ClickHandlerApiProvider] configClickSpecialUrl failed: ", e));
        }
        return hasClickPoints;
    }

    /**
     * 组装 click through 所需的点击参数
     *
     * @param adResponse
     * @param componentContext
     * @param url
     * @return
     */
    public static HashMap configClickThroughUrl(AdResponse adResponse,
                                                FlowContext componentContext,
                                                String url) {
        // The returned map always contains clickSrcUrl, because it is put before anything can
        // throw. Later entries stop at the first exception, and the partial map is still returned.
        HashMap<String, Object> clickPoints = new HashMap<>();
        try {
            // 1. 点击 url
            clickPoints.put("clickSrcUrl", url);
            // The CCT helper and open type are added only when a flow context exists. The open
            // type is looked up from the settings for this ad's type and ad unit.
            if (componentContext != null) {
                Object cctHelper = componentContext.get("cct_helper");
                if (cctHelper instanceof CustomTabActivityHelper) {
                    clickPoints.put("cct_helper", cctHelper);
                }
                clickPoints.put("cct_open_type", CctSettingsProvider.INSTANCE.getSettings(
                        AdType2.fromType(adResponse.getAdType()), adResponse.getAdUnitId()).openType);
            }
            // 2. landing page
            if (!TextUtils.isEmpty(adResponse.getLandingPageUrl())) {
                clickPoints.put("landingPageUrl", adResponse.getLandingPageUrl());
            }
            // 3. inline install 包名
            if (!TextUtils.isEmpty(adResponse.getBundle())) {
                clickPoints.put("inline_install_package", adResponse.getBundle());
            }

            // 4. ort， rsp 返回
            int ort = adResponse.getOrt();
            clickPoints.put("clickSrcOrt", ort);

            // 5. special sequence
            if (!TextUtils.isEmpty(adResponse.getClickNativeSequence())) {
                clickPoints.put("clickAction", adResponse.getClickNativeSequence());
            }

            if (!TextUtils.isEmpty(adResponse.getClickWebViewSequence())) {
                clickPoints.put("clickWebViewAction", adResponse.getClickWebViewSequence());
            }
        } catch (Exception e) {
            VallaniaLog.log(CUSTOM, ErrorMessageFormatter.format("    >> [ClickHandlerApiProvider] configClickThroughUrl failed: ", e));
        }
        return clickPoints;
    }


    /**
     * Every path, whether cache hit, resolution disabled or resolved, reports through
     * InlineInstallCheckCallback, which holds the flow context only through a weak reference, so
     * pending callbacks do not keep it alive.
     */
    public final void resolveUrlAndCheckInline(final FlowContext componentContext,
                                               final String srcUrl,
                                               final HashMap data,
                                               final UrlResolvedCallback callback) {
        VallaniaLog.log(CUSTOM, MessageFormatter.format("resolveUrlAndCheckInline, srcUrl = ", srcUrl));
        final WeakReference<FlowContext> componentContextWeakReference = new WeakReference<>(componentContext);
        UrlResolvedCallback urlResolvedCallback =
                new InlineInstallCheckCallback(this, componentContextWeakReference, callback, data);
        VallaniaLog.log(CUSTOM, MessageFormatter.format("resolveUrl, srcUrl = ", srcUrl));
        // The cache is keyed by the source URL. A valid entry skips redirect resolution
        // completely, and the click_with_loading flag is then not consumed.
        final String cachedUrl = getCachedUrl(componentContext, srcUrl);

        if (!TextUtils.isEmpty(cachedUrl)) {
            urlResolvedCallback.onUrlResolved(cachedUrl);
            VallaniaLog.log(CUSTOM, MessageFormatter.format("resolveUrl, cacheUrl is not empty, use cache, cacheUrl = ", cachedUrl));
            return;
        }

        // The defaults are 10 redirects and 3000 ms. These apply only when resolveConfig is absent
        // or reading it fails before its values are assigned. The loading flag selects
        // loadingTimeoutMillis and is removed after it is read, so it affects one resolution only.
        // With a null flow context, the config values are assigned before get() throws, so they
        // are kept.
        int redirectTimes = 10;
        long redirectTimeoutMillis = 3000;
        try {
            ResolveConfig config = AppSettingHolder.instance.settings.resolveConfig;
            if (config != null) {
                redirectTimes = config.maxRedirects;
                redirectTimeoutMillis = config.timeoutMillis;
                Object clickWithLoading = componentContext.get("click_with_loading");
                if (clickWithLoading instanceof Boolean && (Boolean) clickWithLoading) {
                    redirectTimeoutMillis = config.loadingTimeoutMillis;
                }
                componentContext.remove("click_with_loading");
            }
        } catch (Exception e) {
            // ignore
        }

        // A configured redirect count of zero or less disables resolution, and the source URL is
        // passed on unchanged.
        if (redirectTimes <= 0) {
            VallaniaLog.log(CUSTOM, "resolveUrl, not Resolved Url, handle directly, redirectTimes <= 0");
            urlResolvedCallback.onUrlResolved(srcUrl);
            return;
        }
        final WeakReference<FlowContext> infoWeakReference = new WeakReference<>(componentContext);
        VallaniaLog.log(CUSTOM, MessageFormatter.format("resolveUrl, start ", srcUrl));
        // The redirect result, together with the source URL and the data map, goes to
        // RedirectResultCallback, which holds the flow context only weakly.
        UrlResolutionTask.resolve(srcUrl, redirectTimes, redirectTimeoutMillis,
                new RedirectResultCallback(this, srcUrl, data, infoWeakReference, urlResolvedCallback));
    }

    /**
     * 保存 302 重定向地址
     *
     * @param componentContext
     * @param key
     * @param url
     */
    static void saveCacheUrl(FlowContext componentContext, String key, String url) {
        try {
            if (componentContext == null) {
                VallaniaLog.log(CUSTOM, "saveCacheUrl, context is null");
                return;
            }
            if (TextUtils.isEmpty(url)) {
                VallaniaLog.log(CUSTOM, "saveCacheUrl, url is null or empty");
                return;
            }

            ResolveConfig config = AppSettingHolder.instance.settings.resolveConfig;
            long urlFrom302ExpireSecond = config.cacheExpireSeconds;
            // Zero or negative expiry seconds turn caching off instead of storing an entry that is
            // already stale.
            if (urlFrom302ExpireSecond <= 0) {
                VallaniaLog.log(CUSTOM, "saveCacheUrl, urlFrom302ExpireSecond is less 0, do not cache url");
                return;
            }
            // Expiry is an absolute millisecond time, and 1000L keeps the multiplication in long.
            // For example, 300 seconds gives now + 300000 ms.
            long expiredTime = System.currentTimeMillis() + urlFrom302ExpireSecond * 1000L;
            String urlKey = "click_through_final_url" + key;
            String urlExpiredKey = "click_through_final_url_expire_time" + key;
            componentContext.put(urlKey, url);
            componentContext.put(urlExpiredKey, Long.valueOf(expiredTime));
            VallaniaLog.log(CUSTOM, "saveCacheUrl, save success, url = " + url);
        } catch (Throwable e) {
            VallaniaLog.log(CUSTOM, LogMessageBuilder.build("saveCacheUrl, Throwable = ", e));
        }
    }

    /**
     * The inline-install cache has a single slot that is not keyed by URL, so each save overwrites
     * the last one. It uses the same expiry setting as the redirect cache.
     */
    static void saveCacheInlineInstallUrl(FlowContext componentContext, String url) {
        try {
            if (componentContext == null) {
                VallaniaLog.log(CUSTOM, "saveCacheInlineInstallUrl, context is null");
                return;
            }
            if (TextUtils.isEmpty(url)) {
                VallaniaLog.log(CUSTOM, "saveCacheInlineInstallUrl, url is null or empty");
                return;
            }

            ResolveConfig config = AppSettingHolder.instance.settings.resolveConfig;
            long urlFrom302ExpireSecond = config.cacheExpireSeconds;
            if (urlFrom302ExpireSecond <= 0) {
                VallaniaLog.log(CUSTOM, "saveCacheInlineInstallUrl, urlFrom302ExpireSecond is less 0, do not cache url");
                return;
            }
            long expiredTime = System.currentTimeMillis() + urlFrom302ExpireSecond * 1000L;
            componentContext.put("click_inline_install_url", url);
            componentContext.put("click_inline_install_url_expire_time", Long.valueOf(expiredTime));
            VallaniaLog.log(CUSTOM, "saveCacheInlineInstallUrl, save success, url = " + url);
        } catch (Throwable e) {
            VallaniaLog.log(CUSTOM, LogMessageBuilder.build("saveCacheInlineInstallUrl, Throwable = ", e));
        }
    }

    /**
     * 缓存的 302 重定向地址
     *
     * @param componentContext
     * @param key              原本的 url
     * @return
     */
    private static String getCachedUrl(FlowContext componentContext, String key) {
        // Every miss returns an empty string: a null context, no entry, no expiry, an expired
        // entry, or a Throwable such as a ClassCastException when the stored value has a different
        // type. Callers test emptiness, not null.
        String cachedUrl = "";
        try {
            if (componentContext == null) {
                VallaniaLog.log(CUSTOM, "getCachedUrl, context is null");
                return cachedUrl;
            }

            String urlKey = "click_through_final_url" + key;
            String urlExpiredKey = "click_through_final_url_expire_time" + key;
            String candidateUrl = (String) componentContext.get(urlKey);
            if (TextUtils.isEmpty(candidateUrl)) {
                VallaniaLog.log(CUSTOM, "getCachedUrl, no cached url in ComponentContext");
                return "";
            }

            Long expiredTime = (Long) componentContext.get(urlExpiredKey);
            if (expiredTime == null) {
                VallaniaLog.log(CUSTOM, "getCachedUrl, no cached url expired time in ComponentContext");
                return "";
            }

            // An entry whose expiry equals the current time still counts as valid. Expired entries
            // are not removed; they are only ignored until a new save overwrites them.
            if (expiredTime < System.currentTimeMillis()) {
                VallaniaLog.log(CUSTOM, "getCachedUrl, cached url is expired");
                return "";
            }
            VallaniaLog.log(CUSTOM, "getCachedUrl, cached url is valid");
            cachedUrl = candidateUrl;
        } catch (Throwable e) {
            VallaniaLog.log(CUSTOM, LogMessageBuilder.build("getCachedUrl, Throwable = ", e));
        }
        return cachedUrl;
    }

    /**
     * The same validity rules as getCachedUrl apply, but to the single inline-install slot.
     * configClickSpecialUrl calls this to seed clickInlineInstall before it checks the ad's own
     * value.
     */
    public static String getCachedInlineInstallUrl(FlowContext componentContext) {
        try {
            if (componentContext == null) {
                VallaniaLog.log(CUSTOM, "getCachedInlineInstallUrl, context is null");
                return "";
            }

            String cachedUrl = (String) componentContext.get("click_inline_install_url");
            if (TextUtils.isEmpty(cachedUrl)) {
                VallaniaLog.log(CUSTOM, "getCachedInlineInstallUrl, no cached url in ComponentContext");
                return "";
            }

            Long expiredTime = (Long) componentContext.get("click_inline_install_url_expire_time");
            if (expiredTime == null) {
                VallaniaLog.log(CUSTOM, "getCachedInlineInstallUrl, no cached url expired time in ComponentContext");
                return "";
            }

            if (expiredTime < System.currentTimeMillis()) {
                VallaniaLog.log(CUSTOM, "getCachedInlineInstallUrl, cached url is expired");
                return "";
            }
            VallaniaLog.log(CUSTOM, "getCachedInlineInstallUrl, cached url is valid");
            return cachedUrl;
        } catch (Throwable e) {
            VallaniaLog.log(CUSTOM, LogMessageBuilder.build("getCachedInlineInstallUrl, Throwable = ", e));
        }
        return "";
    }
}
