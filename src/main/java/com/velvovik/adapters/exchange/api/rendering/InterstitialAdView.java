/*
 * The RenderView is created in the constructor with this view as its container and a
 * CompleteCallbackListener of kind 3. Load results therefore go to whatever
 * interstitialViewListener holds when they arrive, and if it is still null then, the result is
 * dropped. The RenderContext built with 1 carries the RenderSettings that setPubBackGroundOpacity
 * edits. closeReceiver and dialog stay null until they are assigned from outside.
 */
package com.velvovik.adapters.exchange.api.rendering;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.adapters.exchange.rendering.bidding.BiddingAdListener;
import com.velvovik.adapters.exchange.rendering.interstitial.InterstitialDialog;
import com.velvovik.adapters.exchange.rendering.models.RenderSettings;
import com.velvovik.adapters.exchange.rendering.sdk.calendar.RenderContext;
import com.velvovik.adapters.exchange.rendering.utils.broadcast.local.CloseReceiver;
import com.velvovik.adapters.exchange.rendering.views.RenderView;

/**
 * The view an interstitial's creative is loaded into; the creative's view is its child. Its render
 * view loads the creative and tells the listener (the bridge) through CompleteCallbackListener;
 * the render context holds how it is shown, and the dialog it is shown in, if any.
 */
public class InterstitialAdView extends FrameLayout {
    @NonNull
    public final RenderContext renderContext = new RenderContext(1);
    @NonNull
    public final RenderView renderView;
    @Nullable
    public BiddingAdListener interstitialViewListener;
    @Nullable
    public CloseReceiver closeReceiver;
    @Nullable
    public InterstitialDialog dialog;

    public InterstitialAdView(@NonNull Context context) {
        super(context);
        renderView = new RenderView(context, new CompleteCallbackListener(this, 3), this, renderContext);
    }

    /** The view of the loaded creative, null before one is loaded. */
    @Nullable
    public View getCreativeView() {
        // Only the first child counts as the creative.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** How opaque the black behind the creative is, 0 to 1. */
    public void setPubBackGroundOpacity(float opacity) {
        // This cast assumes the context's description is a RenderSettings.
        RenderSettings settings = (RenderSettings) renderContext.description;
        // The opacity is clamped to 0 to 1, then scaled to an alpha value. For example, 0.5 gives
        // Math.round(127.5) = 128, so the color is argb(128, 0, 0, 0). An opacity of 2 clamps to 1
        // and gives alpha 255.
        settings.backgroundColor = Color.argb(Math.round(Math.max(0f, Math.min(1f, opacity)) * 255), 0, 0, 0);
    }
}
