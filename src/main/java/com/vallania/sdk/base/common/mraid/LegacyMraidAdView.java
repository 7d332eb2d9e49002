/*
 * An adapter that meets the BaseAdView contract by forwarding every call unchanged to one
 * MraidAdView it builds itself. The only logic is in the constructor: it fills MraidAdViewOptions
 * from the context and response, copies the preload and end-card flags, and fixes mraidMode at 1
 * before passing the options to MraidAdView. Callers use it exactly like the wrapped view, under
 * the same call order and lifecycle rules that view imposes.
 */
package com.vallania.sdk.base.common.mraid;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.vallania.sdk.base.common.banner.AdWebViewListener;
import com.vallania.sdk.base.common.mraid.v2.MraidAdView;
import com.vallania.sdk.base.common.mraid.v2.MraidAdViewOptions;
import com.vallania.sdk.base.common.view.BaseAdView;
import com.vallania.sdk.base.network.AdResponse;

/**
 * The MRAID view for responses that have not enabled the refactored one: it runs the same MRAID
 * runtime, always in MRAID mode.
 */
public class LegacyMraidAdView implements BaseAdView {
    /**
     * Exposed publicly; every interface method below forwards to it with no extra logic.
     */
    public final MraidAdView mraidAdView;

    public LegacyMraidAdView(Context context, AdResponse adResponse, boolean preload, boolean endCard) {
        MraidAdViewOptions options = new MraidAdViewOptions(context, adResponse);
        options.preload = preload;
        options.endCard = endCard;
        // Set unconditionally, so every view built through this class runs with mode 1.
        options.mraidMode = 1;
        mraidAdView = new MraidAdView(options);
    }

    @Override
    public void prepareWebView() {
        mraidAdView.prepareWebView();
    }

    @Override
    public void loadHtml(String html) {
        mraidAdView.loadHtml(html);
    }

    @Override
    public boolean isReady() {
        return mraidAdView.isReady();
    }

    @Override
    public boolean isRendered() {
        return mraidAdView.isRendered();
    }

    @Override
    public void pause() {
        mraidAdView.pause();
    }

    @Override
    public void resume() {
        mraidAdView.resume();
    }

    @Override
    public void destroy() {
        mraidAdView.destroy();
    }

    @Override
    public WebView getWebView() {
        return mraidAdView.getWebView();
    }

    @Override
    public View getAdView() {
        // This object is not itself a View; the view to show comes from here.
        return mraidAdView.getAdView();
    }

    @Override
    public int getRequestedOrientation() {
        return mraidAdView.getRequestedOrientation();
    }

    @Override
    public void setAdWebViewListener(AdWebViewListener listener) {
        mraidAdView.setAdWebViewListener(listener);
    }
}
