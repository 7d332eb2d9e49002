// Stand-in for the R8-outlined log and URL helpers (com.bumptech.glide.c) that the ad SDK calls: logs via android.util.Log and opens URLs with ACTION_VIEW.
package com.bumptech.glide;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.velvovik.adapters.exchange.rendering.mraid.methods.network.UrlRedirectListener;
import com.velvovik.mediation.Loggable;

public final class c {
    private static final String TAG = "CAS.AI";

    private c() {
    }

    /** Whether a message of the level from the source is logged: INFO and above always. */
    public static boolean f(Object source, int level) {
        return level >= Log.INFO || Log.isLoggable(TAG, level);
    }

    /** Logs the message at the level, prefixed with the source's log tag. */
    public static void d(Object source, String message, int level) {
        if (!f(source, level)) return;
        String prefix;
        if (source instanceof Loggable) {
            prefix = ((Loggable) source).getLogTag();
        } else if (source instanceof CharSequence) {
            prefix = source.toString();
        } else {
            prefix = source == null ? "" : source.getClass().getSimpleName();
        }
        Log.println(level, TAG, prefix.isEmpty() ? message : prefix + ": " + message);
    }

    /** Opens the URL in the app that handles it. */
    public static void j(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Hands the URL to the listener as the final address (no redirects are followed). */
    public static void n(Context context, String url, UrlRedirectListener listener) {
        if (listener == null) return;
        if (url == null || url.isEmpty()) {
            listener.onRedirectFailed();
        } else {
            listener.openUrl(url, null);
        }
    }
}
