/*
 * A Runnable that calls destroyWebView on the web view passed to its constructor each time it is
 * run.
 */
package com.vallania.sdk.base.common.mraid.v2;

/**
 * 销毁 WebView 的任务
 */
public final class MraidDelayedTask implements Runnable{

    public final MraidWebView webView;


    public MraidDelayedTask(MraidWebView webView){
        this.webView = webView;
    }

    /**
     * Destroys the web view.
     */
    @Override
    public final void run() {
        webView.destroyWebView();
    }

}
