/*
 * Turns WebView page, navigation and request callbacks into events on the ad's MraidAdView. Each
 * callback reads the owning MraidWebView's handler, casts it to MraidViewHandler and dispatches
 * through manager.callback, and does nothing when no handler is set. A finished page also cancels
 * the manager's load-timeout task, so a page that finishes in time never raises the type-4 timeout
 * error. Request interception serves or blanks the MRAID script, blanks a fixed probe URL and the
 * favicon, and lets Base64Checker answer other URLs. Throwables inside the callbacks are caught
 * and logged rather than passed back into the WebView.
 */
package com.vallania.sdk.base.common.mraid.v2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.banner.AdWebViewListener;
import com.vallania.sdk.base.common.executor.BackgroundDispatcher;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.mraid.MraidJsLoader;
import com.vallania.sdk.base.common.mraid.v2.event.ErrorEvent;
import com.vallania.sdk.base.common.mraid.v2.event.PageFinishedEvent;
import com.vallania.sdk.base.common.mraid.v2.event.ResourceRequestEvent;
import com.vallania.sdk.base.common.mraid.v2.event.UrlOverrideEvent;
import com.vallania.sdk.base.common.util.EmptyIconResponse;
import com.vallania.sdk.base.common.webview.Base64Checker;
import com.vallania.sdk.base.common.webview.BaseWebViewClient;

import java.io.ByteArrayInputStream;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MraidWebViewClient extends BaseWebViewClient {

    public final MraidWebView webView;

    /**
     * Starts true and is flipped once by compareAndSet. This means at most one
     * ResourceRequestEvent is sent per client, even though shouldInterceptRequest can run on
     * WebView's background threads.
     */
    public final AtomicBoolean hostReported = new AtomicBoolean(true);

    public MraidWebViewClient(MraidWebView webView) {
        this.webView = webView;
    }

    /**
     * Passes the script to the banner's AdWebViewListener.onCheckedAuto. It returns silently when
     * the view has no handler or the banner has no listener, and logs any exception.
     */
    @Override
    public final void evaluateScript(String script) {

        try {
            MraidHandler mraidHandler = webView.handler;
            if (mraidHandler == null) {
                return;
            }

            AdWebViewListener adWebViewListener = ((MraidViewHandler)mraidHandler).manager.bannerHolder.adListener;
            if (adWebViewListener == null) {
                return;
            }

            adWebViewListener.onCheckedAuto(script);
        } catch (Exception error) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "MraidWebView checkedAuto error=" + error);
        }
    }

    /**
     * Reports the finished URL, tagged with whether it came from the secondary web view, then
     * removes the pending timeout task. The task is removed from the same dispatcher handler the
     * manager posted it on, which removeCallbacks needs in order to cancel it.
     */
    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        try {
            MraidHandler adViewEventListener = webView.handler;

            if (adViewEventListener != null) {
                MraidWebView mraidView = (MraidWebView) view;

                MraidViewHandler realAdViewListener = (MraidViewHandler) adViewEventListener;
                // This is an identity comparison, so the main view and any other view give false;
                // only the manager's current secondaryWebView gives true.
                boolean secondary = mraidView == realAdViewListener.manager.secondaryWebView;
                PageFinishedEvent event = new PageFinishedEvent(url, secondary);
                realAdViewListener.manager.callback
                        .dispatchCommand(event);

                BackgroundDispatcher.instance.handler.removeCallbacks(realAdViewListener.manager.timeoutTask);
            }

            // Runs even with no handler, so the page can take focus when touched.
            view.setFocusableInTouchMode(true);
        } catch (Throwable thr) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "MraidWebView onPageFinished error=" + thr);
        }
    }

    /**
     * Each time a page starts loading, the manager's visibility state is reset to not visible.
     */
    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        try {
            MraidHandler adViewEventListener = webView.handler;

            if (adViewEventListener == null) {
                return;
            }

            MraidWebView mraidView = (MraidWebView) view;

            MraidViewHandler realAdViewListener = (MraidViewHandler) adViewEventListener;
            realAdViewListener.manager.orientationSettings.visibilityState.setVisible(false);
        } catch (Throwable thr) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "MraidWebView onPageStarted error=" + thr);
        }
    }

    /**
     * The legacy form only defers to the base client; MRAID error events are sent only from the
     * request-based overload below.
     */
    @Override
    public final void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    /**
     * Sends a type-1 ErrorEvent with the platform error code, its description, the failing URL and
     * whether the main frame failed. A null description or URL becomes an empty string, so neither
     * text field is null in the event.
     */
    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);

        try {
            MraidHandler adViewEventListener = webView.handler;

            if (adViewEventListener == null) {
                return;
            }

            boolean forMainFrame = request.isForMainFrame();
            int errorCode = error.getErrorCode();
            CharSequence descriptionCharSequence = error.getDescription();
            String description = descriptionCharSequence != null ? descriptionCharSequence.toString() : "";

            Uri url = request.getUrl();
            String failingUrl = url != null ? url.toString() : "";

            ErrorEvent errorEvent = new ErrorEvent(1, null, errorCode,
                    description, forMainFrame, failingUrl);
            ((MraidViewHandler) adViewEventListener).manager.callback.dispatchCommand(errorEvent);
        } catch (Throwable thr) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "MraidWebView onReceivedError error=" + thr);
        }
    }

    /**
     * Sends a type-2 ErrorEvent with the HTTP status and reason phrase. Example: a 404 on a
     * sub-resource gives code 404, the server's reason phrase, forMainFrame false and the request
     * URL.
     */
    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request,
                                    WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);

        try {
            MraidHandler adViewEventListener = webView.handler;

            if (adViewEventListener == null) {
                return;
            }

            boolean forMainFrame = request.isForMainFrame();
            int statusCode = errorResponse.getStatusCode();
            String reasonPhrase = errorResponse.getReasonPhrase();
            String requestUrl = request.getUrl().toString();
            ((MraidViewHandler) adViewEventListener).manager.callback.dispatchCommand(new ErrorEvent(2, null, statusCode, reasonPhrase, forMainFrame, requestUrl));
        } catch (Exception error) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "MraidWebView onReceivedHttpError error=" + error);
        }
    }

    /**
     * After the base client runs, sends a type-3 ErrorEvent with the primary SSL error, the
     * certificate as a string and the URL. The frame flag is fixed at true, because SslError does
     * not say which frame failed.
     */
    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);

        try {
            MraidHandler adViewEventListener = webView.handler;

            if (adViewEventListener == null) {
                return;
            }

            int primaryError = error.getPrimaryError();
            String certificate = error.getCertificate().toString();
            String url = error.getUrl();
            ((MraidViewHandler) adViewEventListener).manager.callback.dispatchCommand(new ErrorEvent(
                    3, null, primaryError,
                    certificate, true, url)
            );
        } catch (Throwable thr) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "MraidWebView onReceivedSslError error=" + thr);
        }
    }

    /**
     * Returning true stops the WebView's own navigation and leaves the URL to whatever handles
     * UrlOverrideEvent. With no handler, or if dispatch throws, false lets the WebView load the
     * URL itself.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            MraidHandler adViewEventListener = webView.handler;

            if (adViewEventListener == null) {
                return false;
            }

            MraidWebView mraidView = (MraidWebView) view;
            ((MraidViewHandler) adViewEventListener).manager.callback.dispatchCommand(new UrlOverrideEvent(url));
            return true;
        } catch (Throwable thr) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "MraidWebView shouldOverrideUrlLoading error=" + thr);
        }

        return false;
    }

    /**
     * Checks run in this order and the first match wins: MRAID script, fixed probe URL, favicon,
     * then Base64Checker. A null URI, an empty path, no match or a thrown error all fall through
     * to the base client.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view,
                                                      WebResourceRequest request) {

        try {
            Uri parseUri = request.getUrl();
            if (parseUri == null) {
                return super.shouldInterceptRequest(view, request);
            }

            String path = parseUri.getPath();
            if (TextUtils.isEmpty(path)) {
                return super.shouldInterceptRequest(view, request);
            }
            // In inline mode the bundled MRAID script is served; otherwise an empty script is
            // returned and the first request to the SDK host is reported once.
            if (path.contains("mraid.js")) {
                if (webView.inlineMode) {
                    Context context = webView.getContext();
                    if (context == null) {
                        context = AppContextHolder.getInstance().getContext();
                    }
                    // The script is loaded again on every matching request; if loadJs returns
                    // null, getBytes throws and the request falls through to the base client after
                    // logging.
                    byte[] mraidBytes = MraidJsLoader.loadJs(context).getBytes();
                    return new WebResourceResponse("text/javascript", "UTF-8",
                            new ByteArrayInputStream(mraidBytes));
                }

                String host = parseUri.getHost();
                // compareAndSet is evaluated last, so only a request whose host passes both checks
                // uses up the one-time report; other hosts leave it available.
                if (!TextUtils.isEmpty(host) && host.contains("adsdk") &&
                        hostReported.compareAndSet(true, false)) {
                    MraidHandler adViewEventListener = webView.handler;
                    if (adViewEventListener != null) {
                        ((MraidViewHandler) adViewEventListener).manager.callback.dispatchCommand(
                                new ResourceRequestEvent(parseUri.toString())
                        );
                    }
                }
                // Answers with an empty script body rather than letting the WebView fetch the
                // script over the network.
                ByteArrayInputStream emptyJs = new ByteArrayInputStream("".getBytes());
                return new WebResourceResponse("text/javascript", "UTF-8", emptyJs);
            }

            String uriString = parseUri.toString();
            // Any request whose URL starts with this fixed string gets an empty plain-text body
            // instead of a network fetch.
            if (uriString.startsWith("https://cdn.adsdk.example/?random=1")) {
                return new WebResourceResponse("text/plain", "utf-8",
                        new ByteArrayInputStream("".getBytes()));
            }

            // Only a path of exactly /favicon.ico matches; the response comes from
            // EmptyIconResponse.
            if (TextUtils.equals("/favicon.ico", path)) {
                return EmptyIconResponse.create();
            }

            // A null result falls through to the base client below.
            WebResourceResponse response = Base64Checker.loadResponse(uriString);
            if (response != null) {
                return response;
            }
        } catch (Throwable thr) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "MraidWebView shouldInterceptRequest error=" + thr);
        }

        return super.shouldInterceptRequest(view, request);
    }

    /**
     * If the crashed view still has a ViewGroup parent, it is removed and destroyed. A type-5
     * ErrorEvent carrying the RenderProcessGoneDetail is then sent. Returning true tells the
     * platform the loss was handled, so the app process is not killed along with the renderer.
     */
    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        try {
            if (view != null) {
                if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                    view.destroy();
                }
            }

            MraidHandler adViewEventListener = webView.handler;
            if (adViewEventListener != null) {
                ((MraidViewHandler) adViewEventListener).manager.callback.dispatchCommand(
                        new ErrorEvent(5, detail, 0, null,
                                false, null)
                );
            }
        } catch (Throwable thr) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "MraidWebView onRenderProcessGone error=" + thr);
        }

        return true;
    }
}
