/*
 * The base for end-card presenters. Subclasses supply showNativeEndCard and destroyPresenter,
 * which start and destroy call. start turns any exception from showing the card into onShowFailed
 * with error code 30102. As an AdWebViewListener it receives the end card's web view events
 * directly; both failure paths set showFailed, and the click hooks are empty here.
 */
package com.vallania.sdk.base.common.endcard;

import android.webkit.RenderProcessGoneDetail;

import com.vallania.sdk.base.common.banner.AdWebViewListener;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.base.network.bean.Companion;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.model.ComponentError;

/**
 * Base of the end-card presenters: what an end card's web view reports (clicks, show failure,
 * render loss), and the start and end of the card.
 */
public abstract class BaseEndCardPresenter implements AdWebViewListener {
    public final Companion companion;
    public final AdResponse response;
    public final FlowContext flowContext;
    /** Set while the presenter drives an end card (rather than the video's own web view). */
    public boolean endCardMode;
    /**
     * Set by onShowFailed and onRenderProcessGone, and never cleared by this class.
     */
    public boolean showFailed;

    public BaseEndCardPresenter(Companion companion, AdResponse response, FlowContext flowContext) {
        this.companion = companion;
        this.response = response;
        this.flowContext = flowContext;
    }

    public abstract void showNativeEndCard() throws Exception;

    public abstract void destroyPresenter();

    /** Shows the end card in its container; a failure is reported as a show failure. */
    public void start() {
        try {
            showNativeEndCard();
        } catch (Exception e) {
            // getMessage may be null, in which case the error text ends with "null".
            onShowFailed(ComponentError.createCustomInternalMsg(30102, "Failed to show endcard " + e.getMessage()), false);
        }
    }

    public void destroy() {
        destroyPresenter();
    }

    /**
     * An empty hook for subclasses; the base does not act on clicks.
     */
    public void onAdClick(String clickthrough) {
    }

    public void onAdsStartClicked() {
    }

    public void onShowFailed(ComponentError error, boolean mark) {
        showFailed = true;
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [BaseEndCardPresenter] show failed: " + error);
    }

    /**
     * This overrides the listener's no-op: it only records the failure and neither logs nor
     * forwards it.
     */
    public void onRenderProcessGone(RenderProcessGoneDetail detail, boolean markShown) {
        showFailed = true;
    }
}
