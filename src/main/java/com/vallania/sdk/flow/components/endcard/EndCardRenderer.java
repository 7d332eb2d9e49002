/*
 * Each render replaces any earlier card. release detaches the old frame, and a new wrap-content
 * frame is added at the bottom of parentLayout. EndCardTemplateHelper builds the layer into that
 * frame for the current orientation, and the layer then gets the click handler and style. The
 * close button is raised, and the flow context records which end card showed and when, before the
 * listener is told.
 */
package com.vallania.sdk.flow.components.endcard;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.components.BaseFullscreenContainer;
import com.vallania.sdk.flow.components.endcard.template.EndCardTemplate;
import com.vallania.sdk.flow.components.endcard.template.EndCardTemplateHelper;
import com.vallania.sdk.flow.components.video.template.style.model.Orientation;
import com.vallania.sdk.flow.components.video.template.style.model.StyleConfig;
import com.vallania.sdk.flow.context.FlowContext;

/**
 * Draws the mini end card (the default card layer) at the bottom of a container's root and
 * records it as the end card shown.
 */
public final class EndCardRenderer {
    public final Activity activity;
    /**
     * Frame and layer of the card on screen; both are null before the first render and after
     * release.
     */
    public FrameLayout cardFrame;
    public EndCardTemplate layer;

    public EndCardRenderer(Activity activity) {
        this.activity = activity;
    }

    public void render(FlowContext flowContext, FrameLayout parentLayout, StyleConfig styleConfig, AdResponse adResponse,
                       BaseFullscreenContainer.ContainerCallback containerCallback, EndCardMarker marker,
                       BaseFullscreenContainer container, AdEventListener listener) {
        release();
        // Read once per render, so the card keeps this orientation until it is rendered again.
        boolean landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        cardFrame = new FrameLayout(activity);
        parentLayout.addView(cardFrame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // For example, landscape passes 2 as the orientation argument and portrait passes 1; the
        // other constants stay the same.
        layer = EndCardTemplateHelper.createLayer(false, 1, landscape ? 2 : 1, adResponse, cardFrame, containerCallback, flowContext);
        // Only an EndCardActionHandler receives the layer's taps; any other marker leaves the
        // layer with no listener.
        if (marker instanceof EndCardActionHandler) {
            layer.setListener((EndCardActionHandler) marker);
        }
        layer.applyTemplateStyle(styleConfig, landscape ? Orientation.LANDSCAPE : Orientation.PORTRAIT);
        if (container != null && container.closeButton != null) {
            // Keeps the container's close button above the card just added.
            container.closeButton.bringToFront();
        }
        if (flowContext != null) {
            flowContext.put("endcard_name", "mini_endcard");
            // elapsedRealtime is a monotonic clock, so this value means something only as a
            // difference from another elapsedRealtime reading.
            flowContext.put("endcard_mini_show", SystemClock.elapsedRealtime());
        }
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [EndCardRenderer] mini endcard shown");
        if (listener != null) {
            listener.onShown();
        }
    }

    public void release() {
        if (layer != null) {
            layer.getActivity();
            layer = null;
        }
        if (cardFrame != null && cardFrame.getParent() instanceof ViewGroup) {
            ((ViewGroup) cardFrame.getParent()).removeView(cardFrame);
        }
        cardFrame = null;
    }
}
