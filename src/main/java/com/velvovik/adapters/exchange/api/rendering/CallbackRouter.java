package com.velvovik.adapters.exchange.api.rendering;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;

import com.velvovik.adapters.exchange.ExchangeLogger;
import com.velvovik.adapters.exchange.rendering.loading.ContentLoader;
import com.velvovik.adapters.exchange.rendering.loading.Transaction;
import com.velvovik.adapters.exchange.rendering.models.internal.ResponseModel;
import com.velvovik.adapters.exchange.rendering.sdk.ActivityContext;
import com.velvovik.adapters.exchange.rendering.sdk.ScriptsDownloadManager;

/**
 * Routes callbacks to a target; the kind says what the target is. Kind 4: the target is the
 * ActivityContext that holds the renderer's scripts, and script downloads report to it. Kind 2:
 * the target is the ActivityContext (kind 6) whose first is the loader of a render view, and ad
 * responses report to it.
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

    /**
     * Kind 2: a failure goes to the render view's listener; parsed documents become the loader's
     * transaction, with the root and innermost documents as its creatives.
     */
    @SuppressWarnings("unchecked")
    public void processAdResponse(@NonNull ResponseModel model) {
        if (kind != 2) return;
        ContentLoader loader = (ContentLoader) ((ActivityContext) target).first;
        if (model.exception != null) {
            loader.notifyError(model.exception);
        } else if (model.parsers != null) {
            ((ArrayList<Object>) loader.getResponses()).add(new Transaction(Arrays.asList(model.parsers)));
        }
    }
}
