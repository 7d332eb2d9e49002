/*
 * Follows HTTP redirects of a URL within time and hop limits to find where it lands, then reports
 * a RedirectResult to a ResultCallback2. resolve creates a task and submits work to the IO pool.
 * startResolve posts a timeout runnable to the main looper and walks hops with followRedirects,
 * using HttpURLConnection or the bundled HTTP client depending on an app setting. shouldRedirect
 * ends the walk at empty, deep-link or market URLs. When the HTTP walk ends with status 3 and
 * WebView redirects are enabled, the remaining hops go to AdTask.startRedirect with this task
 * wrapped in DelegatingCallback. Results are posted to the main thread, and finishTask's finished
 * flag and cleared callback prevent a second delivery.
 */
package com.vallania.sdk.base.common;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.vallania.sdk.base.common.executor.ThreadPools;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.metadata.DeviceInfo2;
import com.vallania.sdk.base.common.setting.AppSetting;
import com.vallania.sdk.base.common.setting.AppSettingHolder;
import com.vallania.sdk.base.common.setting.model.config.AdConfig;
import com.vallania.sdk.base.network.HttpClientHolder;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class UrlResolutionTask {

    /**
     * Values of RedirectResult.statusCode. Negative values are failures or timeouts, 0 to 2 mean
     * the walk stopped at a URL that is not followed, and 3 means a hop answered 2xx.
     */
    public static final int HTTP_ERROR_ST = -3;
    public static final int REQUEST_SRC_URL_FAIL = -2;
    public static final int OPEN_NATIVE_BROWSER_IN_REDIRECT_FAIL = -1;
    public static final int CURRENT_URL_IS_EMPTY = 0;
    public static final int IS_DEEPLINK_URL = 1;
    public static final int IS_MARKET_URL = 2;
    public static final int CAN_REDIRECT_SUCCESS = 3;

    /**
     * Cancel handle returned by AdTask.startRedirect, set only while a WebView step runs. The
     * timeout and error paths run it and clear it.
     */
    public volatile Runnable webViewCancel;
    public volatile Runnable timeoutRunnable;
    public volatile ResultCallback2 callback;
    public volatile RedirectResult redirectResult;
    public volatile String currentUrl;
    /**
     * Set by onTimeout. Checked before every hop and before a WebView step starts.
     */
    public volatile boolean timedOut;
    public volatile boolean finished;
    /**
     * Start of the current run, used to work out how much time is left for the WebView step.
     */
    public volatile long startTime;

    public final long timeoutMillis;
    public final int maxRedirects;
    /**
     * Hops counted by followRedirects, subtracted from maxRedirects to give the WebView's budget.
     */
    public volatile int redirectCount;

    /**
     * Bound to the main looper, so the timeout runnable and result notifications run on the main
     * thread.
     */
    public final Handler mainHandler;

    public UrlResolutionTask(int maxRedirects, long timeoutMillis, ResultCallback2 callback) {
        this.timedOut = false;
        this.finished = false;
        this.currentUrl = null;
        this.callback = callback;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.maxRedirects = maxRedirects;
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * 异步解析 URL，处理重定向
     * @param url 初始 URL
     * @param maxRedirects 最大重定向次数
     * @param timeoutMillis 超时时间（毫秒）
     * @param callback 结果回调
     */
    public static void resolve(String url, int maxRedirects, long timeoutMillis, ResultCallback2 callback) {
        final UrlResolutionTask task = new UrlResolutionTask(maxRedirects, timeoutMillis, callback);
        ThreadPools.executeIo(new com.unity3d.services.ads.gmascar.managers.a_2(10, task, url));
    }

    /**
     * Makes one hop. It returns "" for 2xx, the Location header for 3xx (null when the header is
     * absent, which callers treat as final) and throws HttpErrorException for any other code. For
     * example, a 302 with Location /next returns "/next".
     */
    public static String followRedirect(String url) throws HttpErrorException, IOException {
        AppSetting appSetting = AppSettingHolder.instance;
        // A setting value of 1 selects HttpURLConnection; anything else selects the shared client
        // below.
        boolean useHttpUrlConnection = appSetting.settings.redirectWithUrlConnection == 1;
        if (useHttpUrlConnection) {
            com.vallania.sdk.base.network.volley.v_2 config = appSetting.getAdConfig().getHttpConfig().redirectTimeout;
            URL u = new URL(url);
            URLConnection urlConnection = u.openConnection();
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(urlConnection);

            try {
                // Automatic following is off so that each hop is seen and counted by
                // followRedirects.
                connection.setInstanceFollowRedirects(false);
                // The two values of the redirectTimeout config serve as connect and read timeouts,
                // in milliseconds.
                connection.setConnectTimeout((int) config.a);
                connection.setReadTimeout((int) config.b);

                connection.setRequestMethod("GET");
                connection.setRequestProperty("User-Agent", DeviceInfo2.INSTANCE.metadata.userAgent);

                int responseCode = connection.getResponseCode();
                if (responseCode >= 200 && responseCode < 300) {
                    return "";
                }

                if (responseCode < 300 || responseCode >= 400) {
                    throw new HttpErrorException(responseCode);
                }

                return connection.getHeaderField("Location");
            } finally {
                // Disconnects on every outcome, including the thrown HttpErrorException.
                connection.disconnect();
            }
        }

        // Sends one request through the client held by HttpClientHolder. try-with-resources closes
        // the response, and the same 2xx, 3xx and other rules apply.
        com.vallania.sdk.okhttp3.d0_2 request = new com.vallania.sdk.okhttp3.c0_2()
                .a(url)
                .a();

        com.vallania.sdk.okhttp3.z client = HttpClientHolder.client;
        com.vallania.sdk.okhttp3.b0_2 call = new com.vallania.sdk.okhttp3.b0_2(client, request);
        com.vallania.sdk.okhttp3.internal.connection.o_2 rcfi = new com.vallania.sdk.okhttp3.internal.connection.o_2(client, call);
        call.b = rcfi;
        
        try (com.vallania.sdk.okhttp3.g0_2 response = call.a()) {
            int responseCode = response.c;
            if (responseCode >= 200 && responseCode < 300) {
                return "";
            }

            if (responseCode < 300 || responseCode >= 400) {
                throw new HttpErrorException(responseCode);
            }

            return response.b("Location");
        }
    }

    /**
     * WebView 重定向时判断是否在该 URL 停止
     */
    public final boolean shouldStopWebView(String url) {
        // Passing true records any stop status with timedOut set on the RedirectResult.
        boolean shouldRedirect = shouldRedirect(url, true);
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                "[UrlResolutionTask], webview shouldStop, shouldRedirect = " + shouldRedirect);
        if (!shouldRedirect) {
            // Keeps the URL the WebView stopped at as the resolved URL.
            this.currentUrl = url;
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "[UrlResolutionTask], webview shouldStop, can not redirect, stop");
            return true;
        }
        if (this.timedOut) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "[UrlResolutionTask], webview shouldStop, timeout, stop");
            return true;
        }
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "[UrlResolutionTask], webview continue redirect");
        return false;
    }

    public final void startResolve(String url) {
        try {
            finished = false;
            startTime = System.currentTimeMillis();
            currentUrl = url;
            // A new timeout runnable per run; startResolve and onWebViewResult remove it once a
            // result is ready.
            timeoutRunnable = new ActionRunnable(this, 1);
            webViewCancel = null;

            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "[UrlResolutionTask], start Task for resolving url, mRedirectTimeOut = " + this.timeoutMillis + "  srcUrlString = " + url);
            
            // A timeout of zero or less posts no timer.
            if (this.timeoutMillis > 0) {
                this.mainHandler.postDelayed(this.timeoutRunnable, this.timeoutMillis);
            }

            followRedirects(url);
            // When a WebView step starts, the timer stays armed and the result arrives later.
            // Otherwise the timer is cancelled and the result is reported now.
            if (!shouldRedirectWithWebView(url, this.currentUrl)) {
                if (this.timeoutRunnable != null) {
                    this.mainHandler.removeCallbacks(timeoutRunnable);
                }

                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                        "[UrlResolutionTask], redirect result = " + this.redirectResult);
                
                // onTimeout already posted a notification, so this skips a second one.
                if (this.timedOut) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                            "[UrlResolutionTask], Redirect Timeouted, return");
                } else {
                    notifyResult();
                }
            }
        } catch (Exception e) {
            // Stops any running WebView step, then reports whatever redirectResult holds.
            Runnable wCancel = this.webViewCancel;
            this.webViewCancel = null;
            if(wCancel != null) {
                wCancel.run();
            }
            notifyResult();
        }
    }

    public static void runResolve(UrlResolutionTask task, String url) {
        task.startResolve(url);
    }

    /**
     * Each loop pass counts as a hop, failed attempts included. With maxRedirects 5, a that 302s
     * to b, and b answering 200: pass 1 moves to b with redirectCount 1, and pass 2 records status
     * 3 with b. With maxRedirects of zero or less the loop never runs, giving -2 with the original
     * URL.
     */
    public final void followRedirects(String url) {
        try {
            currentUrl = url;

            int step = 0;
            while (!TextUtils.isEmpty(currentUrl) && step < maxRedirects) {
                if (!shouldRedirect(currentUrl, false)) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                            "[UrlResolutionTask], stop redirect, url=" + currentUrl);
                    return;
                }

                if (this.timedOut) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                            "[UrlResolutionTask], timeout, stop continue redirect");
                    return;
                }

                try {
                    String location = followRedirect(currentUrl);
                    // A Location without a scheme is resolved against the current URL, so "/next"
                    // from host h becomes host h with path /next.
                    if (!TextUtils.isEmpty(location) && Uri.parse(location).getScheme() == null) {
                        location = new URL(new URL(currentUrl), location).toString();
                    }
                    if (TextUtils.isEmpty(location)) {
                        this.redirectResult = new RedirectResult(CAN_REDIRECT_SUCCESS, this.currentUrl);
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                                "[UrlResolutionTask], redict finished, return current = " + this.currentUrl);
                        return;
                    } else {
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                                "[UrlResolutionTask], redict next, url = " + location);
                        this.currentUrl = location;
                    }
                } catch (HttpErrorException e) {
                    // A 4xx or 5xx ends the walk and falls back to the original URL with status
                    // -3. Other status codes and other exceptions only log, use up a hop and retry
                    // the same URL.
                    if (e.statusCode >= 400 && e.statusCode < 600) {
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                                "[UrlResolutionTask], redirect http error(" + e.statusCode + "), fallback original url");
                        this.currentUrl = url;
                        this.redirectResult = new RedirectResult(HTTP_ERROR_ST, url);
                        return;
                    }
                } catch (Exception e) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                            "[UrlResolutionTask], Redirect step failed: " + e.getMessage());
                }

                step += 1;
                this.redirectCount = step;
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "[UrlResolutionTask], request ex=" + e);
        }
        // Reached when hops run out, the URL is empty on entry, or an outer exception occurs; the
        // last URL reached is reported with -2.
        this.redirectResult = new RedirectResult(REQUEST_SRC_URL_FAIL, this.currentUrl);
    }

    public final void notifyResult() {
        // Posts an ActionRunnable with 0 to the main thread rather than running it on the calling
        // thread.
        this.mainHandler.post(new ActionRunnable(this, 0));
    }

    public final boolean shouldRedirectWithWebView(String url, String currentUrl) {

        // A WebView step is tried only after an HTTP walk that ended in status 3 with no timeout
        // and the webViewRedirect setting at 1.
        if (TextUtils.isEmpty(currentUrl) || this.timedOut) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "[UrlResolutionTask], not need redirect with webview, resolvedUrl is empty or timeout");
            return false;
        }

        if (this.redirectResult == null || this.redirectResult.statusCode != CAN_REDIRECT_SUCCESS) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "[UrlResolutionTask], not need redirect with webview, current status is not 3, mRedirectResult = " + this.redirectResult);
            return false;
        }

        if (AppSettingHolder.instance.settings.webViewRedirect != 1) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "[UrlResolutionTask], not need redirect with webview, not enable webview redirect");
            return false;
        }

        // Elapsed time is subtracted from the timeout. With 5000 ms and 1200 elapsed, 3800 remain.
        // A timeout of zero or less gives 0 remaining, which skips the WebView step.
        long remainingTimeout = this.timeoutMillis <= 0 ? 0 : System.currentTimeMillis() - this.startTime;
        remainingTimeout = Math.max(0, this.timeoutMillis - remainingTimeout);
        if (remainingTimeout <= 0) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "[UrlResolutionTask], remainingTimeout less than 0");
            return false;
        }

        // With maxRedirects 5 and 1 hop used, 4 hops remain for the WebView.
        int remainingRedirects = Math.max(0, this.maxRedirects - this.redirectCount);
        if (remainingRedirects <= 0) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "[UrlResolutionTask], no remaining redirect times for webview");
            return false;
        }

        this.webViewCancel = new AdTask().startRedirect(url, currentUrl, remainingRedirects,
                new DelegatingCallback(this), new DelegatingCallback(this));
        // True only when startRedirect returned a cancel handle. startResolve then leaves the
        // timer and the notification to the WebView path.
        return this.webViewCancel != null;
    }

    public final void onTimeout() {
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                "[UrlResolutionTask], Redirect Timeout, current url = " + this.currentUrl);
        // Reports status -1 with the URL reached so far and sets timedOut, so the hop loop and
        // shouldStopWebView stop.
        this.redirectResult = new RedirectResult(OPEN_NATIVE_BROWSER_IN_REDIRECT_FAIL, this.currentUrl);
        this.timedOut = true;

        Runnable wCancel = this.webViewCancel;
        this.webViewCancel = null;
        if(wCancel != null) {
            wCancel.run();
        }
        notifyResult();
    }

    public final void onWebViewResult(RedirectResult result) {
        // The WebView step has ended, so there is nothing left to cancel, and the pending timer is
        // removed.
        this.webViewCancel = null;
        
        if (this.timeoutRunnable != null) {
            this.mainHandler.removeCallbacks(this.timeoutRunnable);
        }

        // After a timeout or a delivered result, the notification has already happened, so a late
        // WebView result is dropped.
        if (this.timedOut || this.finished) {
            return;
        }

        // A null result leaves the existing redirectResult in place.
        if (result != null) {
            result.timedOut = true;
            this.redirectResult = result;
        }

        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                "[UrlResolutionTask], redirect result = " + this.redirectResult);

        notifyResult();
    }

    /**
     * Stops at an empty URL (0), a URL that UrlAction.OPEN_NATIVE_BROWSER will not handle (1), or
     * a host in the market list (2). Each stop records its status with isTimeout copied into
     * timedOut; only a URL that passes all three returns true.
     */
    public final boolean shouldRedirect(String currentUrl, boolean isTimeout) {
        if (TextUtils.isEmpty(currentUrl)) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "[UrlResolutionTask], shouldRedirect, current url is empty url, no need redirect");
            this.redirectResult = new RedirectResult(CURRENT_URL_IS_EMPTY, currentUrl);
            this.redirectResult.timedOut = isTimeout;
            return false;
        }

        Uri uri = Uri.parse(currentUrl);
        if (!UrlAction.OPEN_NATIVE_BROWSER.shouldTryHandlingUrl(uri)) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "[UrlResolutionTask], shouldRedirect, current url is deeplink url, no need redirect");
            this.redirectResult = new RedirectResult(IS_DEEPLINK_URL, currentUrl);
            this.redirectResult.timedOut = isTimeout;
            return false;
        }

        AdConfig adConfig = AppSettingHolder.instance.getAdConfig();
        // A null host list is replaced by the defaults and written back into the shared config.
        if (adConfig.marketHosts == null) {
            adConfig.marketHosts = AdConfig.DEFAULT_MARKET_HOSTS;
        }

        if (adConfig.marketHosts.contains(uri.getHost())) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "[UrlResolutionTask], shouldRedirect, current url is market url, no need redirect");
            this.redirectResult = new RedirectResult(IS_MARKET_URL, currentUrl);
            this.redirectResult.timedOut = isTimeout;
            return false;
        }

        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                "[UrlResolutionTask], shouldRedirect, current url is need redirect, continue");
        return true;
    }

    public final void finishTask() {
        // The finished flag and the cleared callback mean the callback gets at most one result per
        // run, and the task stops referencing it.
        if (!this.finished) {
            this.finished = true;

            ResultCallback2 cb = this.callback;
            this.callback = null;
            if(cb != null) {
                cb.onResult(this.redirectResult);
            }
        }
    }
}
