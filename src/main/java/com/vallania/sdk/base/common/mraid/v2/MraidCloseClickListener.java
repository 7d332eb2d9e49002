/*
 * Forwards taps on the close button to the ad listener reached through the web view's handler, and
 * does nothing when the handler or the listener is null.
 */
package com.vallania.sdk.base.common.mraid.v2;

import android.view.View;

import com.vallania.sdk.base.common.banner.AdWebViewListener;
import com.vallania.sdk.base.common.logging.VallaniaLog;

/**
 * 关闭按钮点击事件
 */
public final class MraidCloseClickListener implements View.OnClickListener {

    public final MraidWebView webView;
    public MraidCloseClickListener(MraidWebView webView) {
        this.webView = webView;
    }
    @Override
    public final void onClick(View v) {
        try {
            MraidHandler handler = webView.handler;
            if (handler != null) {
                // Casts the handler to MraidViewHandler. Any other handler type throws here, and
                // that exception is only logged.
                AdWebViewListener adListener = ((MraidViewHandler) handler).manager.bannerHolder.adListener;
                if (adListener != null) {
                    adListener.onCloseClicked();
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "MraidWebView constructs error=" + e);
        }
    }
}
