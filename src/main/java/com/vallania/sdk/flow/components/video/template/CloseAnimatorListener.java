/*
 * Finishes the collapse animation that Template1210Layer.close starts, working through the layer's
 * public fields. It blanks the embedded WebView, resets and hides the progress bar, and leaves the
 * error state. It shows the CTA card again when an icon URL is set, and calls the close listener
 * last.
 */
package com.vallania.sdk.flow.components.video.template;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.TextUtils;
import android.view.View;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.webview.InnerWebViewHost;

public final class CloseAnimatorListener extends AnimatorListenerAdapter {
    public final Template1210Layer layer;

    public CloseAnimatorListener(Template1210Layer layer) {
        this.layer = layer;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A destroyed WebView is skipped, and load errors are swallowed so the view reset below
        // still runs.
        if(layer.webView != null && !layer.webView.destroyed) {
            try {
                layer.webView.stopLoading();
                layer.webView.loadUrl("about:blank");
            } catch (Throwable t) {
            }
        }
        if (layer.progressBar != null) {
            layer.progressBar.setProgress(0);
            layer.progressBar.setVisibility(View.GONE);
        }
        layer.setErrorState(false);
        if (layer.ctaCard != null && layer.ctaConfig != null && !TextUtils.isEmpty(layer.ctaConfig.iconUrl)) {
            layer.ctaCard.setVisibility(View.VISIBLE);
        }

        // notify close listener
        try {
            // The listener is called only after all views are reset, and any exception it throws
            // is logged rather than propagated.
            InnerWebViewHost.OnCloseListener listener = layer.closeListener;
            if (listener != null) {
                listener.onClosed();
            }
        } catch (Throwable t) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [Template1210Layer] notifyClosed Failed: " + t);
        }
    }
}
