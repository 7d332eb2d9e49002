/*
 * Drives the life cycle of an ad web view through named commands: execute parses the flow context
 * into a DataInfo, then dispatches the method name to a static handler. The flow context is the
 * shared state: "webViewParams" holds a map of url, mraid mode, listener and display type,
 * "show_ad" holds the AdResponse, and "create" stores the built view under "temp_webView". Every
 * other command fetches that view through getWebView, so "create" must run first. Results come
 * back through the callback as a Boolean, the view, an exception or an error string.
 */
package com.vallania.sdk.flow.api;

import static com.vallania.sdk.base.common.logging.VallaniaLog.AdLogEvent.CUSTOM;
import static com.vallania.sdk.base.common.logging.VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE;
import static com.vallania.sdk.base.common.logging.VallaniaLog.log;

import android.content.Context;
import android.text.TextUtils;

import com.vallania.sdk.ads.banner.ErrorMessageFormatter;
import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.MessageFormatter;
import com.vallania.sdk.base.common.banner.AdDisplayType;
import com.vallania.sdk.base.common.banner.AdWebViewListener;
import com.vallania.sdk.base.common.banner.BannerAdView;
import com.vallania.sdk.base.common.mraid.LegacyMraidAdView;
import com.vallania.sdk.base.common.mraid.v2.MraidAdView;
import com.vallania.sdk.base.common.mraid.v2.MraidAdViewOptions;
import com.vallania.sdk.base.common.view.BaseAdView;
import com.vallania.sdk.base.common.webview.Base64Checker;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.model.ApiCallRouter;

import java.util.Map;

public class WebViewApiProvider implements ApiProvider {

    @Override
    public void execute(String methodType,
            Object param,
            ApiCallRouter apiCallRouter,
            FlowContext flowContext,
            boolean isDebug,
            ApiResultCallback callback) {
        // parseDataInfo runs before the switch for every command, so even commands that ignore
        // DataInfo, such as destroy or getView, report false when "webViewParams" or "show_ad" is
        // missing; after destroy removes "webViewParams", a repeated destroy stops here with
        // false.
        try {
            DataInfo dataInfo = parseDataInfo(flowContext);
            if (dataInfo == null) {
                String errorMsg = "Execute failed: " + methodType
                        + "  param is not a DataInfo";
                log(CUSTOM, "WebViewApiProvider  " + errorMsg);
                if (callback != null) {
                    callback.onResult(false);
                }
                return;
            }

            log(CUSTOM, "WebViewApiProvider execute: " + methodType);
            // Names are matched exactly and case-sensitively, as with String.equals; a null
            // methodType makes the switch throw NullPointerException, which the catch below turns
            // into an error string.
            switch (methodType) {
                case "create":
                    handleCreate(dataInfo, flowContext, callback);
                    break;
                case "load":
                    handleLoad(dataInfo, flowContext, callback);
                    break;
                case "is_ready":
                    handleIsReady(flowContext, callback);
                    break;
                case "getView":
                    handleGetView(flowContext, callback);
                    break;
                case "destroy":
                    handleDestroy(flowContext, callback);
                    break;
                case "resumed":
                    handleResumed(flowContext, callback);
                    break;
                case "paused":
                    handlePaused(flowContext, callback);
                    break;
                case "setListener":
                    handleSetListener(dataInfo, flowContext, callback);
                    break;
                case "clearListener":
                    handleClearListener(flowContext, callback);
                    break;
                // An unknown name reports a String message, while a failed parse reports false, so
                // the callback can see either type on failure.
                default:
                    String errorMsg = "Unknown method: " + methodType;
                    log(CUSTOM, "WebViewApiProvider  " + errorMsg);
                    if (callback != null) {
                        callback.onResult(errorMsg);
                    }
                    break;
            }
        } catch (Exception e) {
            String errorMsg = " execute failed: " + methodType
                    + "  Exception = " + e;
            log(CUSTOM_WITH_THROWABLE, MessageFormatter.concat("WebViewApiProvider execute failed: ", methodType), e);
            if (callback != null) {
                callback.onResult(errorMsg);
            }
        }
    }

    /**
     * Returns null when the parameter map or the AdResponse is absent. Each optional entry is
     * copied only when it has the expected type, otherwise the field keeps its default: a missing
     * or Long "mraidParams" leaves mraidMode 0, and a non-String "urlParams" leaves templateUrl
     * null.
     */
    public static DataInfo parseDataInfo(FlowContext flowContext) {
        @SuppressWarnings("unchecked")
        Map<String, Object> paramMap = (Map<String, Object>) flowContext.get("webViewParams");
        if (paramMap == null) {
            return null;
        }
        DataInfo dataInfo = new DataInfo();
        AdResponse adResponse = (AdResponse) flowContext.get("show_ad");
        if (adResponse == null) {
            return null;
        }
        Object url = paramMap.get("urlParams");
        Object mraid = paramMap.get("mraidParams");
        Object webViewListener = paramMap.get("listenerParams");
        Object displayType = paramMap.get("displayTypeParams");
        dataInfo.response = adResponse;
        if (url instanceof String) {
            dataInfo.templateUrl = (String) url;
        }
        if (mraid instanceof Integer) {
            dataInfo.mraidMode = (int) mraid;
        }
        if (webViewListener instanceof AdWebViewListener) {
            dataInfo.listener = (AdWebViewListener) webViewListener;
        }
        if (displayType instanceof AdDisplayType) {
            dataInfo.displayType = (AdDisplayType) displayType;
        }
        return dataInfo;
    }

    /**
     * Builds the view with createWebView and stores it under "temp_webView", overwriting any
     * earlier entry; the callback receives true on success or the exception on failure.
     */
    public static void handleCreate(DataInfo dataInfo, FlowContext flowContext, ApiResultCallback callback) {
        try {
            AdResponse adResponse = dataInfo.response;
            if (adResponse == null) {
                IllegalArgumentException hasParams = new IllegalArgumentException("create, adResponse is null");
                if (callback != null) {
                    callback.onResult(hasParams);
                }
                return;
            }
            // The Android context comes from AppContextHolder.getInstance(), not from the flow
            // context.
            Context contextTemp = AppContextHolder.getInstance().getContext();
            if (contextTemp == null) {
                IllegalArgumentException hasParams = new IllegalArgumentException("create, contextTemp is null");
                if (callback != null) {
                    callback.onResult(hasParams);
                }
            }
            BaseAdView webView = createWebView(dataInfo, contextTemp, adResponse);
            flowContext.put("temp_webView", webView);
            log(CUSTOM, "WebViewApiProvider create WebView ");
            Boolean isRunning = true;
            if (callback != null) {
                callback.onResult(isRunning);
            }

        } catch (Exception e) {
            log(CUSTOM_WITH_THROWABLE, "WebViewApiProvider handleCreate failed", e);
            if (callback != null) {
                callback.onResult(e);
            }
        }
    }

    /**
     * Loads dataInfo.templateUrl into the stored view. The string must be non-empty and pass
     * Base64Checker.isBase64Like, and it goes to loadHtml unchanged. A missing view yields an
     * IllegalArgumentException carrying getWebView's message, and an empty or rejected string
     * yields one saying so.
     */
    public static void handleLoad(DataInfo dataInfo, FlowContext flowContext, ApiResultCallback callback) {
        try {
            Object obj = getWebView(flowContext);
            // getWebView signals failure by returning a String, so a String here becomes an
            // IllegalArgumentException for the callback and the command stops; each handler below
            // opens with the same check.
            if (obj instanceof String) {
                IllegalArgumentException hasParams = new IllegalArgumentException(String.valueOf(obj));
                if (callback != null) {
                    callback.onResult(hasParams);
                }
                return;
            }
            String url = dataInfo.templateUrl;
            if (!TextUtils.isEmpty(url) && Base64Checker.isBase64Like(url)) {
                // getWebView returns only a BaseAdView or a String, so once the String case is
                // ruled out this cast cannot fail.
                BaseAdView webView = (BaseAdView) obj;
                webView.loadHtml(url);
                log(CUSTOM, "WebViewApiProvider WebView load");
                Boolean isRunning = true;
                if (callback != null) {
                    callback.onResult(isRunning);
                }
            } else {
                IllegalArgumentException hasParams = new IllegalArgumentException("templateUrl is null or not base64");
                if (callback != null) {
                    callback.onResult(hasParams);
                }
            }
        } catch (Exception e) {
            log(CUSTOM_WITH_THROWABLE, "WebViewApiProvider handleLoad failed", e);
            if (callback != null) {
                callback.onResult(e);
            }
        }
    }

    /**
     * The view class depends on two inputs: getEnabledMraidRefactor() equal to 1 selects
     * MraidAdView configured through MraidAdViewOptions, and any other value falls back to the
     * older views, picked by mraidMode.
     */
    public static BaseAdView createWebView(DataInfo dataInfo,
            Context contextTemp, AdResponse adResponse) {
        // INTERSTITIAL gives preload true and endCard false, END_CARD gives both true, and any
        // other or null displayType gives both false.
        boolean isFullscreenInterstitial = dataInfo.displayType == AdDisplayType.INTERSTITIAL;
        boolean isEndCard = dataInfo.displayType == AdDisplayType.END_CARD;
        boolean isPreload = isFullscreenInterstitial | isEndCard;
        BaseAdView webView;
        if (adResponse.getEnabledMraidRefactor() == 1) {
            MraidAdViewOptions options = new MraidAdViewOptions(contextTemp, adResponse);
            options.preload = isPreload;
            options.endCard = isEndCard;
            options.mraidMode = dataInfo.mraidMode;
            webView = new MraidAdView(options);
        } else {
            // mraid mode 0 uses the plain banner view
            if (dataInfo.mraidMode == 0) {
                // Unlike the other two views, this one receives no context and no preload flag,
                // only isEndCard.
                webView = new BannerAdView(null, adResponse, isEndCard);
            } else {
                LegacyMraidAdView mraidAdView = new LegacyMraidAdView(
                        contextTemp,
                        adResponse,
                        isPreload,
                        isEndCard);
                webView = mraidAdView;
            }
        }
        // The listener is attached to whichever view was built; a null listener from DataInfo is
        // passed through as is.
        webView.setAdWebViewListener(dataInfo.listener);
        return webView;
    }

    /**
     * Replaces the listener on the stored view with dataInfo.listener, which is null when
     * "listenerParams" is absent or of another type; true on success, false if an exception
     * occurs.
     */
    public static void handleSetListener(DataInfo dataInfo, FlowContext flowContext, ApiResultCallback callback) {
        try {
            Object obj = getWebView(flowContext);
            if (obj instanceof String) {
                IllegalArgumentException hasParams = new IllegalArgumentException(String.valueOf(obj));
                if (callback != null) {
                    callback.onResult(hasParams);
                }
                return;
            }
            BaseAdView webView = (BaseAdView) obj;
            webView.setAdWebViewListener(dataInfo.listener);
            Boolean isRunning = true;
            if (callback != null) {
                callback.onResult(isRunning);
            }
            log(CUSTOM, "WebViewApiProvider WebView setListener");
        } catch (Exception e) {
            log(CUSTOM_WITH_THROWABLE, "WebViewApiProvider destroy failed", e);
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }

    /**
     * Detaches the listener and also removes "listenerParams" from the shared map, so a later
     * parseDataInfo yields a null listener and a later create or setListener does not reattach the
     * old one.
     */
    public static void handleClearListener(FlowContext flowContext, ApiResultCallback callback) {
        try {
            Object obj = getWebView(flowContext);
            if (obj instanceof String) {
                IllegalArgumentException hasParams = new IllegalArgumentException(String.valueOf(obj));
                if (callback != null) {
                    callback.onResult(hasParams);
                }
                return;
            }
            BaseAdView webView = (BaseAdView) obj;
            webView.setAdWebViewListener(null);
            if (flowContext.get("webViewParams") != null) {
                @SuppressWarnings("unchecked")
                Map<String, Object> paramMap = (Map<String, Object>) flowContext.get("webViewParams");
                if (paramMap != null) {
                    paramMap.remove("listenerParams");
                }
            }
            Boolean isRunning = true;
            if (callback != null) {
                callback.onResult(isRunning);
            }
            log(CUSTOM, "WebViewApiProvider WebView setListener");
        } catch (Exception e) {
            log(CUSTOM_WITH_THROWABLE, "WebViewApiProvider destroy failed", e);
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }

    /**
     * Tears down in this order: empties and removes the shared parameter map, destroys the view,
     * reports true, then drops "temp_webView" so that getWebView reports an error afterwards.
     */
    public static void handleDestroy(FlowContext flowContext, ApiResultCallback callback) {
        try {
            Object obj = getWebView(flowContext);
            if (obj instanceof String) {
                IllegalArgumentException hasParams = new IllegalArgumentException(String.valueOf(obj));
                if (callback != null) {
                    callback.onResult(hasParams);
                }
                return;
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> paramMap = (Map<String, Object>) flowContext.get("webViewParams");
            if (paramMap != null) {
                // clear() empties the map object itself, so any other holder of the same map
                // reference also sees it empty, not only this flow context.
                paramMap.clear();
            }
            flowContext.remove("webViewParams");
            BaseAdView webView = (BaseAdView) obj;
            webView.destroy();
            Boolean isRunning = true;
            if (callback != null) {
                callback.onResult(isRunning);
            }
        } catch (Exception e) {
            log(CUSTOM_WITH_THROWABLE, "WebViewApiProvider destroy failed", e);
            if (callback != null) {
                callback.onResult(false);
            }
        }
        // This removal sits outside the first try, so it runs after both success and the catch
        // path, but the early return for a missing view skips it; its own try swallows any failure
        // so the final log still runs.
        if (null != flowContext) {
            try {
                flowContext.remove("temp_webView");
            } catch (Exception e) {
            }
        }
        log(CUSTOM, "WebViewApiProvider WebView destroyed");
    }

    /**
     * Hands the stored view itself to the callback, so the caller receives the same instance kept
     * under "temp_webView".
     */
    public static void handleGetView(FlowContext flowContext, ApiResultCallback callback) {
        try {
            Object obj = getWebView(flowContext);
            if (obj instanceof String) {
                IllegalArgumentException hasParams = new IllegalArgumentException(String.valueOf(obj));
                if (callback != null) {
                    callback.onResult(hasParams);
                }
                return;
            }
            BaseAdView webView = (BaseAdView) obj;
            if (callback != null) {
                callback.onResult(webView);
            }
        } catch (Exception e) {
            log(CUSTOM_WITH_THROWABLE, "WebViewApiProvider getView failed", e);
            if (callback != null) {
                callback.onResult(false);
            }
        }
        log(CUSTOM, "WebViewApiProvider handleGetView");
    }

    /**
     * Reports webView.isReady() as a boxed Boolean through the callback; if an exception occurs,
     * the callback receives the exception object rather than false.
     */
    public static void handleIsReady(FlowContext flowContext, ApiResultCallback callback) {
        try {
            Object obj = getWebView(flowContext);
            if (obj instanceof String) {
                IllegalArgumentException hasParams = new IllegalArgumentException(String.valueOf(obj));
                if (callback != null) {
                    callback.onResult(hasParams);
                }
                return;
            }
            BaseAdView webView = (BaseAdView) obj;
            boolean isReady = webView.isReady();
            if (callback != null) {
                callback.onResult(isReady);
            }
            log(CUSTOM, "WebViewApiProvider isReady = " + isReady);
        } catch (Exception e) {
            log(CUSTOM_WITH_THROWABLE, "WebViewApiProvider pause failed", e);
            if (callback != null) {
                callback.onResult(e);
            }
        }
    }

    /**
     * Forwards pause to the stored view; an exception reports false to the callback.
     */
    public static void handlePaused(FlowContext flowContext, ApiResultCallback callback) {
        try {
            Object obj = getWebView(flowContext);
            if (obj instanceof String) {
                IllegalArgumentException hasParams = new IllegalArgumentException(String.valueOf(obj));
                if (callback != null) {
                    callback.onResult(hasParams);
                }
                return;
            }
            BaseAdView webView = (BaseAdView) obj;
            webView.pause();
            log(CUSTOM, "WebViewApiProvider handlePaused");
        } catch (Exception e) {
            log(CUSTOM_WITH_THROWABLE, "WebViewApiProvider pause failed", e);
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }

    /**
     * Forwards resume to the stored view; an exception reports false to the callback.
     */
    public static void handleResumed(FlowContext flowContext, ApiResultCallback callback) {
        try {
            Object obj = getWebView(flowContext);
            if (obj instanceof String) {
                IllegalArgumentException hasParams = new IllegalArgumentException(String.valueOf(obj));
                if (callback != null) {
                    callback.onResult(hasParams);
                }
                return;
            }
            BaseAdView webView = (BaseAdView) obj;
            webView.resume();
            log(CUSTOM, "WebViewApiProvider handleResumed");
        } catch (Exception e) {
            log(CUSTOM_WITH_THROWABLE, "WebViewApiProvider resume failed", e);
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }

    /**
     * Returns the stored web view, or an error message string when it is unavailable.
     */
    public static Object getWebView(FlowContext flowContext) {
        // Three messages tell the failures apart: a null context, an entry that is absent or of
        // another type, and an exception from the lookup, which is logged and falls through to the
        // "default" message.
        Object webView = null;
        try {
            if (null == flowContext) {
                return "getWebView, context is null";
            }
            webView = flowContext.get("temp_webView");
            if (webView instanceof BaseAdView) {
                return webView;
            }
            return "getWebView, webView is not a BaseAdView";
        } catch (Exception e) {
            log(CUSTOM, ErrorMessageFormatter.concat("    >> [WebViewApiProvider] getWebView Failed: ", e));
        }
        return "getWebView, default";
    }

    /**
     * Carries the parsed parameters for one command. Fields that parseDataInfo does not fill keep
     * Java defaults, so mraidMode is 0 and the others are null, while response is always set on
     * any instance parseDataInfo returns.
     */
    public static class DataInfo {
        public AdResponse response;
        public int mraidMode;
        public String templateUrl;
        public AdDisplayType displayType;
        public AdWebViewListener listener;
    }
}
