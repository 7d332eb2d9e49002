/*
 * Each constant pairs a test on the URL (shouldTryHandlingUrl) with a way to open it (open).
 * handleUrl(...) checks for a context and then calls open, so success means open returned, and
 * failure is any thrown exception. The scheme-based actions judge the URI itself.
 * OPEN_DEFAULT_URL, FOLLOW_CLICK_DEEP_LINK and INLINE_INSTALL accept any URI and read their target
 * from the handler's extras instead. parseActions turns a code sequence into an ordered list of
 * constants. Because each constant is a singleton, its handleUrl field is shared by every caller
 * of that action.
 */
package com.vallania.sdk.base.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.vallania.sdk.base.common.exception.UrlReplaceException;
import com.vallania.sdk.base.common.util.ActivityLauncher;
import com.vallania.sdk.base.common.webview.InnerWebViewHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The ways a click URL can be opened, numbered as the ad's click sequences name them
 * (e.g. "6,0,1,2,4,5"). handleUrl (the field) is the URL the last successful handling opened.
 */
public enum UrlAction {
    /** Store links (market:// or Play Store pages) open the store. */
    OPEN_APP_MARKET(0) {
        @Override
        public boolean shouldTryHandlingUrl(Uri uri) {
            String scheme = uri.getScheme();
            return "market".equalsIgnoreCase(scheme)
                    || (isHttp(uri) && uri.getHost() != null && uri.getHost().endsWith("play.google.com"));
        }

        @Override
        public void open(UrlHandler handler, Context context, Uri uri) throws Exception {
            view(context, uri);
        }
    },
    /** Links of another scheme (an app's own) open that app. */
    FOLLOW_DEEP_LINK(1) {
        @Override
        public boolean shouldTryHandlingUrl(Uri uri) {
            // Matches any non-empty scheme that is not http(s), market or a phone scheme, so it
            // never overlaps the other scheme tests. A URI with no scheme matches none of them.
            String scheme = uri.getScheme();
            return !TextUtils.isEmpty(scheme) && !isHttp(uri) && !"market".equalsIgnoreCase(scheme)
                    && !PHONE_SCHEMES.contains(scheme.toLowerCase());
        }

        @Override
        public void open(UrlHandler handler, Context context, Uri uri) throws Exception {
            view(context, uri);
        }
    },
    /** tel:, sms:, mailto: and geo: links open the phone's app for them. */
    HANDLE_PHONE_SCHEME(2) {
        @Override
        public boolean shouldTryHandlingUrl(Uri uri) {
            // The scheme is lowercased before the lookup, so TEL: and Mailto: match too.
            return uri.getScheme() != null && PHONE_SCHEMES.contains(uri.getScheme().toLowerCase());
        }

        @Override
        public void open(UrlHandler handler, Context context, Uri uri) throws Exception {
            view(context, uri);
        }
    },
    /** The ad's default page (the click's "defaultUrl") opens in the browser. */
    OPEN_DEFAULT_URL(3) {
        @Override
        public boolean shouldTryHandlingUrl(Uri uri) {
            // Accepts every URI because the target comes from the extras; open fails instead when
            // defaultUrl is missing or empty.
            return true;
        }

        @Override
        public void open(UrlHandler handler, Context context, Uri uri) throws Exception {
            String defaultUrl = extra(handler, "defaultUrl");
            if (TextUtils.isEmpty(defaultUrl)) throw new Exception("no default url");
            view(context, Uri.parse(defaultUrl));
        }
    },
    /** http(s) links open in the browser. */
    OPEN_NATIVE_BROWSER(4) {
        @Override
        public boolean shouldTryHandlingUrl(Uri uri) {
            return isHttp(uri);
        }

        @Override
        public void open(UrlHandler handler, Context context, Uri uri) throws Exception {
            // Builds its own VIEW intent with CATEGORY_BROWSABLE instead of calling view(), so
            // only activities that accept browsable links are candidates.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            ActivityLauncher.startActivityForIntent(context, intent, "Unable to load native browser url: " + uri);
            handleUrl = uri.toString();
        }
    },
    /** http(s) links open in the ad's own web view, when it has one to show them in. */
    OPEN_IN_APP_BROWSER(5) {
        @Override
        public boolean shouldTryHandlingUrl(Uri uri) {
            return isHttp(uri);
        }

        @Override
        public void open(UrlHandler handler, Context context, Uri uri) throws Exception {
            // The host must be an InnerWebViewHost stored under inner_web_view_host in the
            // handler's extras, and it must report isAvailable(). A missing extras map, a value of
            // the wrong type or an unavailable host all throw.
            Object host = handler.extras == null ? null : handler.extras.get("inner_web_view_host");
            if (!(host instanceof InnerWebViewHost) || !((InnerWebViewHost) host).isAvailable()) {
                throw new Exception("no in-app browser");
            }
            ((InnerWebViewHost) host).open(uri.toString());
            handleUrl = uri.toString();
        }
    },
    /** The ad's deep link (the click's "clickDeepLinkUrl"); on failure its fallback page is tried. */
    FOLLOW_CLICK_DEEP_LINK(6) {
        @Override
        public boolean shouldTryHandlingUrl(Uri uri) {
            return true;
        }

        @Override
        public void open(UrlHandler handler, Context context, Uri uri) throws Exception {
            // The passed uri is ignored; the deep link comes only from clickDeepLinkUrl.
            String deepLink = extra(handler, "clickDeepLinkUrl");
            if (TextUtils.isEmpty(deepLink)) throw new Exception("no deep link");
            try {
                view(context, Uri.parse(deepLink));
            } catch (Exception e) {
                String fallback = extra(handler, "clickFallbackUrl");
                if (!TextUtils.isEmpty(fallback)) {
                    throw new UrlReplaceException("deep link failed", fallback);
                }
                throw e;
            }
        }
    },
    /** The store page of the ad's app (the click's "clickInlineInstall" link or "bundleId"). */
    INLINE_INSTALL(7) {
        @Override
        public boolean shouldTryHandlingUrl(Uri uri) {
            return true;
        }

        @Override
        public void open(UrlHandler handler, Context context, Uri uri) throws Exception {
            String install = extra(handler, "clickInlineInstall");
            if (TextUtils.isEmpty(install)) {
                String bundleId = extra(handler, "bundleId");
                if (TextUtils.isEmpty(bundleId)) throw new Exception("no app to install");
                install = "market://details?id=" + bundleId;
            }
            view(context, Uri.parse(install));
        }
    },
    /** Opens nothing. */
    NOOP(-1) {
        @Override
        public boolean shouldTryHandlingUrl(Uri uri) {
            return false;
        }

        @Override
        public void open(UrlHandler handler, Context context, Uri uri) throws Exception {
            // Always throws, and its test always returns false. parseActions never returns this
            // constant, so a -1 in a sequence is dropped.
            throw new Exception("no action");
        }
    };

    /**
     * Lowercase names, compared against a lowercased scheme; smsto is listed separately from sms.
     */
    public static final List<String> PHONE_SCHEMES = Arrays.asList("tel", "sms", "smsto", "mailto", "geo");
    /**
     * Fixed, read-only groupings: the four actions that judge the URI's scheme, and the three that
     * read their target from the click's extras.
     */
    public static final List<UrlAction> SUPPORTED_URL_ACTIONS = Collections.unmodifiableList(
            Arrays.asList(OPEN_APP_MARKET, FOLLOW_DEEP_LINK, HANDLE_PHONE_SCHEME, OPEN_NATIVE_BROWSER));
    public static final List<UrlAction> SUPPORTED_SPECIAL_URL_ACTIONS = Collections.unmodifiableList(
            Arrays.asList(INLINE_INSTALL, FOLLOW_CLICK_DEEP_LINK, OPEN_DEFAULT_URL));

    /**
     * The numeric id matched by parseActions; the codes run from 0 to 7, plus NOOP's -1.
     */
    public final int code;
    /** The URL the last successful handling opened. */
    public volatile String handleUrl;

    UrlAction(int code) {
        this.code = code;
    }

    public abstract boolean shouldTryHandlingUrl(Uri uri);

    public abstract void open(UrlHandler handler, Context context, Uri uri) throws Exception;

    /** Opens the URL this way; throws when it can't. */
    public void handleUrl(UrlHandler handler, Context context, Uri uri, boolean fromUserInteraction, String referrer)
            throws Exception {
        // Checked here so that no open() implementation runs without a context.
        if (context == null) throw new Exception("no context");
        open(handler, context, uri);
    }

    public void view(Context context, Uri uri) throws Exception {
        ActivityLauncher.startActivityForIntent(context, new Intent(Intent.ACTION_VIEW, uri), "Unable to open " + uri);
        // Written only after startActivityForIntent returns, so a thrown failure leaves the
        // previous value in place.
        handleUrl = uri.toString();
    }

    public static boolean isHttp(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    public static String extra(UrlHandler handler, String key) {
        // A null handler, null extras, a missing key or a non-String value all give null, which
        // the actions treat as absent through TextUtils.isEmpty.
        Map extras = handler == null ? null : handler.extras;
        Object value = extras == null ? null : extras.get(key);
        return value instanceof String ? (String) value : null;
    }

    /** The actions of a sequence of codes ("6,0,1"); unknown codes are skipped. */
    public static List<UrlAction> parseActions(String sequence) {
        List<UrlAction> actions = new ArrayList<>();
        // A null or empty sequence gives an empty, modifiable list rather than null.
        if (TextUtils.isEmpty(sequence)) return actions;
        // Example: "6,0,x,6,-1,9" gives FOLLOW_CLICK_DEEP_LINK then OPEN_APP_MARKET. x fails to
        // parse, the repeated 6 is already present, -1 is NOOP and 9 matches no code. Parts are
        // trimmed, and the order of the string is kept.
        for (String part : sequence.split(",")) {
            try {
                int code = Integer.parseInt(part.trim());
                for (UrlAction action : values()) {
                    if (action.code == code && action != NOOP && !actions.contains(action)) actions.add(action);
                }
            } catch (NumberFormatException ignored) {
                // not a code
            }
        }
        return actions;
    }
}
