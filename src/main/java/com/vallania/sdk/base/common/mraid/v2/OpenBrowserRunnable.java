/*
 * Opens a URL for the ad, either in an in-app dialog or by handing it to the activity host. The
 * internal dialog is used only when external is false and config.closeRequested is true. That path
 * needs an activity and reports ComponentError 40003 without one. It reuses an existing dialog by
 * reloading it, shows the dialog if hidden, and then sends BrowserOpenedEvent. Every other case
 * sends OpenBrowserEvent to the activity host.
 */
package com.vallania.sdk.base.common.mraid.v2;

import android.app.Activity;

import com.vallania.sdk.base.common.mraid.InternalBrowserDialog;
import com.vallania.sdk.base.common.mraid.v2.event.BrowserOpenedEvent;
import com.vallania.sdk.base.common.mraid.v2.event.ComponentErrorEvent;
import com.vallania.sdk.base.common.mraid.v2.event.OpenBrowserEvent;
import com.vallania.sdk.flow.model.ComponentError;

public final class OpenBrowserRunnable implements Runnable {

    public final MraidBridgeHandler bridgeHandler;

    public final boolean external;

    public final String url;

    public OpenBrowserRunnable(MraidBridgeHandler bridgeHandler, boolean external, String url) {
        this.bridgeHandler = bridgeHandler;
        this.external = external;
        this.url = url;
    }

    @Override
    public final void run() {
        if (!external && bridgeHandler.config.closeRequested) {
            Activity activity = bridgeHandler.layoutManager.adView.getActivity();
            if (activity == null) {
                ComponentError error = new ComponentError(40003, "openInternalBrowser current activity is null");
                bridgeHandler.layoutManager.adView.dispatchCommand(new ComponentErrorEvent(error));
                return;
            }

            InternalBrowserDialog browserDialog = bridgeHandler.layoutManager.browserDialog;
            if (browserDialog == null) {
                bridgeHandler.layoutManager.browserDialog = new InternalBrowserDialog(activity, url,
                        new MraidDialogListener(bridgeHandler.layoutManager));
            } else {
                // Stopping and clearing history before loading starts the reused dialog's back
                // stack at the new URL rather than the previous page.
                browserDialog.webView.stopLoading();
                browserDialog.webView.clearHistory();
                browserDialog.webView.loadUrl(url);
            }

            if (!bridgeHandler.layoutManager.browserDialog.isShowing()) {
                bridgeHandler.layoutManager.browserDialog.show();
            }
            bridgeHandler.layoutManager.adView.dispatchCommand(new BrowserOpenedEvent(1));
            return;
        }

        bridgeHandler.activityHost.dispatchCommand(new OpenBrowserEvent(url));
    }
}
