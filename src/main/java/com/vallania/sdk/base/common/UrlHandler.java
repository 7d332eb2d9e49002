/*
 * Opens a click url by trying each configured UrlAction in insertion order and reporting the
 * outcome to a UrlHandleCallback. tryHandleUrl stops at the first action that accepts the uri and
 * handles it without throwing. If an action throws UrlReplaceException with a replacement url, the
 * whole chain is retried once on that url. When nothing succeeds, dispatchResult first tries a
 * "landingPageUrl" from extras in the native browser and reports failure only if that is absent or
 * fails.
 */
package com.vallania.sdk.base.common;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.vallania.sdk.base.common.exception.UrlReplaceException;
import com.vallania.sdk.base.common.logging.VallaniaLog;

import java.util.HashMap;
import java.util.LinkedHashSet;

public final class UrlHandler {
    public static final DefaultUrlHandler defaultHandler = new DefaultUrlHandler();
    public static final UrlFallback defaultAction = new UrlFallback();
    public final String referrer;
    public final LinkedHashSet<UrlAction> urlActions;
    public final UrlHandleCallback listener;
    public final UrlFallback fallbackAction;
    /**
     * Set after the first reported success and never reset here, so later successes on the same
     * handler return true without notifying the listener.
     */
    public boolean handled;
    public final HashMap extras;

    public UrlHandler(UrlHandlerBuilder builder) {
        this.urlActions = builder.urlActions;
        this.listener = builder.listener;
        this.fallbackAction = builder.fallbackAction;
        this.referrer = builder.referrer;
        this.handled = false;
        this.extras = builder.extras;
    }

    /**
     * Returns true on the first action that handles the uri. A thrown exception either triggers
     * the single replacement retry or moves on to the next action. Unsupported actions are only
     * logged. An empty url goes straight to dispatchResult.
     */
    public final boolean tryHandleUrl(Context context, String url, boolean fromReplaceUrl) {
        if (TextUtils.isEmpty(url)) {
            dispatchResult(url, null, fromReplaceUrl);
            return false;
        }
        // NOOP is reported when no action threw, for example when none supports the uri.
        UrlAction lastFailedUrlAction = UrlAction.NOOP;
        Uri uri = Uri.parse(url);
        for (UrlAction urlAction : urlActions) {
            if (urlAction.shouldTryHandlingUrl(uri)) {
                try {
                    urlAction.handleUrl(this, context, uri, true, referrer);
                    if (!handled) {
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                                "UrlHandler, handle " + urlAction + "  success, " + urlAction.handleUrl);
                        // The reported url is the action's handleUrl field, not the input url.
                        UrlHandleResult result = new UrlHandleResult(urlAction.handleUrl, urlAction);
                        result.fromReplacedUrl = fromReplaceUrl;
                        listener.onUrlHandled(result);
                        handled = true;
                    }
                    return true;
                } catch (Exception exception) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                            "UrlHandler, handle " + urlAction + "  failed, e" + exception);
                    if (exception instanceof UrlReplaceException) {
                        String replacedUrl = ((UrlReplaceException) exception).replacedUrl;
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                                "UrlHandler, handle with UrlReplaceException, replace clickUrl, fromReplacedUrl = " + fromReplaceUrl + "  replacedUrl = " + replacedUrl);
                        // The retry passes true, so a replacement url is followed at most once; a
                        // second replacement from the retried url is not followed.
                        if(!fromReplaceUrl && !TextUtils.isEmpty(replacedUrl)){
                            return tryHandleUrl(context,replacedUrl,true);
                        }
                    }
                    // Only the last action that threw is kept for the failure report.
                    lastFailedUrlAction = urlAction;
                }
            } else {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                        "UrlHandler, handle " + urlAction + "  but not support");
            }
        }
        dispatchResult(url, lastFailedUrlAction, fromReplaceUrl);
        return false;
    }

    public final void dispatchResult(String url, UrlAction currentUrlAction, boolean fromReplaceUrl) {
        boolean enterGp = false;
        if (extras != null && extras.containsKey("landingPageUrl")) {
            String landingPageUrl = (String) extras.get("landingPageUrl");
            if (!TextUtils.isEmpty(landingPageUrl)) {
                // The landing page opens with the application context from AppContextHolder, not a
                // caller's context.
                Context context = AppContextHolder.getInstance().getContext();
                Uri uri = Uri.parse(landingPageUrl);
                try {
                    UrlAction browserAction = UrlAction.OPEN_NATIVE_BROWSER;
                    browserAction.handleUrl(this, context, uri, true, referrer);
                    // A landing page that opens is reported as handled, without fromReplacedUrl
                    // set, and no failure callback follows.
                    listener.onUrlHandled(new UrlHandleResult(landingPageUrl, browserAction));
                    enterGp = true;
                } catch (Throwable ignore) {
                    // Any Throwable while opening the landing page falls through to the failure
                    // report for the original url.
                    enterGp = false;
                }
            }
        }
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                androidx.media3.exoplayer.audio.d.n(" landingPageUrl  click result ", enterGp));
        if (enterGp) return;

        // A null action, as passed for an empty url, is reported as NOOP.
        if (currentUrlAction == null) {
            currentUrlAction = UrlAction.NOOP;
        }
        UrlHandleResult result = new UrlHandleResult(url, currentUrlAction, 0);
        result.fromReplacedUrl = fromReplaceUrl;
        listener.onUrlFailed(result);
    }

}
