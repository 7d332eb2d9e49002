/*
 * A Runnable that performs one of two close actions on an MRAID creative, chosen by kind at
 * construction. This lets the action be handed to anything that runs a Runnable.
 */
package com.velvovik.adapters.exchange.rendering.mraid.methods;

import android.view.View;

import androidx.annotation.NonNull;

import com.velvovik.adapters.exchange.rendering.sdk.ActivityContext;
import com.velvovik.adapters.exchange.rendering.views.webview.CreativeWebView;
import com.velvovik.adapters.exchange.rendering.views.webview.mraid.MraidController;

/**
 * Closes an MRAID creative. Both kinds take an ActivityContext of kind 8 (first the creative's web
 * view, second its MRAID controller): kind 0 puts the creative in the hidden state once its
 * interstitial closed, kind 1 hides the web view.
 */
public class MraidCloseTask implements Runnable {
    @NonNull
    private final Object target;
    private final int kind;

    public MraidCloseTask(@NonNull Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 0 or 1 does nothing. The target is cast only inside a matching
        // branch, so a target of the wrong type fails with ClassCastException when run, not when
        // built.
        if (kind == 0) {
            ((MraidController) ((ActivityContext) target).second).changeState("hidden");
        } else if (kind == 1) {
            ((CreativeWebView) ((ActivityContext) target).first).setVisibility(View.GONE);
        }
    }
}
