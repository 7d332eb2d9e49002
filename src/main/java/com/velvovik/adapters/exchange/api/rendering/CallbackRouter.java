/*
 * Lets one class serve several callback roles by branching on its kind. Each method first checks
 * the kind it belongs to and otherwise does nothing, then casts the target to the type that kind
 * implies, so a kind that does not match its target makes the cast throw. A script router passes
 * download success to its ActivityContext. A response router stores parsed results in the render
 * view's ContentLoader and wakes the view's event listener. A browser router resumes a banner's
 * render view.
 */
package com.velvovik.adapters.exchange.api.rendering;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;

import com.velvovik.adapters.exchange.ExchangeLogger;
import com.velvovik.adapters.exchange.rendering.loading.ContentLoader;
import com.velvovik.adapters.exchange.rendering.loading.Transaction;
import com.velvovik.adapters.exchange.rendering.models.internal.ResponseModel;
import com.velvovik.adapters.exchange.rendering.sdk.ActivityContext;
import com.velvovik.adapters.exchange.rendering.sdk.ScriptsDownloadManager;
import com.velvovik.adapters.exchange.rendering.views.RenderView;

/**
 * Routes callbacks to a target; the kind says what the target is. Kind 0: the target is the
 * NativeAdLayout of a banner, told when the browser its click opened closes. Kind 4: the target is the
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

    /**
     * Failures are only logged, whatever the kind, and no listener hears about them.
     */
    @Override
    public void onScriptFailed(@NonNull String name, @NonNull Throwable error) {
        ExchangeLogger.error("JsScriptsDownloader", "Can't download " + name, error);
    }

    /**
     * Kind 2: a failure goes to the render view's listener; parsed documents become the loader's
     * transaction, with the root and innermost documents as its creatives, and the render view's
     * listener hears that the creative loaded.
     */
    @SuppressWarnings("unchecked")
    public void processAdResponse(@NonNull ResponseModel model) {
        // Every kind other than 2 ignores responses.
        if (kind != 2) return;
        // The ActivityContext's first must be a ContentLoader for this cast to succeed.
        ContentLoader loader = (ContentLoader) ((ActivityContext) target).first;
        // An exception takes precedence: when both are set only the error is reported, and when
        // neither is set nothing happens.
        if (model.exception != null) {
            loader.notifyError(model.exception);
        } else if (model.parsers != null) {
            ((ArrayList<Object>) loader.getResponses()).add(new Transaction(Arrays.asList(model.parsers)));
            // The loader's listener must be the RenderView. When it is null the transaction is
            // still stored, but nobody is notified.
            RenderView view = (RenderView) loader.getListener();
            // Told on the main thread after the load call returned, as a parse may run within it.
            if (view != null) new Handler(Looper.getMainLooper()).post(() -> view.getEventListener().onLoaded(view));
        }
    }

    /** Kind 0: the in-app browser a banner's click opened was closed, so its creative shows again. */
    public void onBrowserClosed() {
        // Any kind other than 0 ignores the close.
        if (kind != 0) return;
        RenderView view = ((NativeAdLayout) target).getRenderView();
        // If the layout has no render view at that moment, nothing resumes.
        if (view != null) view.play();
    }
}
