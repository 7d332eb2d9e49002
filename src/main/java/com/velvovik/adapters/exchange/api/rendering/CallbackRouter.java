package com.velvovik.adapters.exchange.api.rendering;

import androidx.annotation.NonNull;

import com.velvovik.adapters.exchange.ExchangeLogger;
import com.velvovik.adapters.exchange.rendering.sdk.ActivityContext;
import com.velvovik.adapters.exchange.rendering.sdk.ScriptsDownloadManager;

/**
 * Routes callbacks to a target; the kind says what the target is. Kind 4: the target is the
 * ActivityContext that holds the renderer's scripts, and script downloads report to it.
 */
public class CallbackRouter implements ScriptsDownloadManager.Listener {
    @NonNull
    public final Object target;
    public final int kind;

    public CallbackRouter(@NonNull Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** A script was downloaded: kind 4 loads the scripts once both are there. */
    @Override
    public void onScriptDownloaded(@NonNull String name) {
        if (kind == 4) ((ActivityContext) target).requestScripts();
    }

    @Override
    public void onScriptFailed(@NonNull String name, @NonNull Throwable error) {
        ExchangeLogger.error("JsScriptsDownloader", "Can't download " + name, error);
    }
}
