/*
 * Builds a full-screen end card inside the ad activity and fills it when an ad response arrives.
 * The constructor replaces the activity's content with a root holding an empty card container and
 * a hidden close button. onAdResponse then asks EndCardTemplateHelper for a layer drawn into that
 * container and wires it to the current listener and style. Listener, style and flow context sit
 * in fields, so they can arrive before or after the layer exists. destroy drops the layer,
 * renderer and popup before the base class cleans up.
 */
package com.vallania.sdk.flow.components.endcard;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.components.AdActivity;
import com.vallania.sdk.flow.components.BaseFullscreenContainer;
import com.vallania.sdk.flow.components.endcard.template.EndCardTemplate;
import com.vallania.sdk.flow.components.endcard.template.EndCardTemplateHelper;
import com.vallania.sdk.flow.components.video.template.style.model.Orientation;
import com.vallania.sdk.flow.components.video.template.style.model.StyleConfig;
import com.vallania.sdk.flow.context.FlowContext;

/**
 * The native end cards: they take the activity's content, draw the card layer the ad calls for
 * (layout 1 or 2 of the default card, or a dynamic template) and a close button shown when the
 * presenter says.
 */
public abstract class NativeEndCardContainer extends BaseFullscreenContainer implements EndCardContainer, EndCardHost {
    public FlowContext flowContext;
    public EndCardDataSource dataSource;
    public PopupWindow popupWindow;
    public EndCardActionHandler listener;
    public EndCardTemplate layer;
    public StyleConfig styleConfig;
    public final FrameLayout cardContainer;
    /** 1: the default card's first layout (dynamic templates allowed); 2: its second layout. */
    public final int cardLayout;

    public NativeEndCardContainer(AdActivity activity, int cardLayout) {
        super(activity);
        this.cardLayout = cardLayout;
        FrameLayout content = activity.contentContainer;
        // Clears whatever the activity showed before, so this card's root is the content's only
        // child.
        content.removeAllViews();
        rootLayout = new FrameLayout(activity);
        content.addView(rootLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cardContainer = new FrameLayout(activity);
        rootLayout.addView(cardContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView close = new ImageView(activity);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // Hidden at first. A tap does nothing while no listener is set, and otherwise closes
        // through the listener's controller.
        close.setVisibility(View.GONE);
        close.setOnClickListener(v -> {
            if (listener != null) listener.controller.close();
        });
        // 40 dp in pixels, e.g. 120 px at density 3.0, pinned to the top end corner.
        int size = (int) (40 * activity.getResources().getDisplayMetrics().density);
        rootLayout.addView(close, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        closeButton = close;
        renderer = new EndCardRenderer(activity);
    }

    /**
     * Read at call time, so the orientation is fixed when a layer is created; a layer already
     * built is not redone.
     */
    public boolean isLandscape() {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void setListener(EndCardActionHandler listener) {
        // Kept for any layer created later and also passed to the current one, so setListener may
        // come before or after onAdResponse.
        this.listener = listener;
        if (layer != null) {
            layer.setListener(listener);
        }
    }

    @Override
    public void onTemplateStyle(StyleConfig config) {
        // Only stored here. It takes effect when onAdResponse creates the next layer, so it must
        // arrive before the response to be used.
        this.styleConfig = config;
    }

    @Override
    public void onAdResponse(AdResponse adResponse) {
        // Built lazily from whatever flow context is held at that moment; a flow context set
        // afterwards does not rebuild it.
        if (containerCallback == null) {
            containerCallback = flowApiCaller(flowContext);
        }
        if (layer != null) {
            layer.getActivity();
            // Removes the previous layer's views, so a second response replaces the card instead
            // of stacking on top of it.
            cardContainer.removeAllViews();
        }
        boolean landscape = isLandscape();
        // The first argument is true only for layout 1, in line with the rule that only the first
        // layout may use a dynamic template. Orientation is passed as 2 for landscape and 1 for
        // portrait.
        layer = EndCardTemplateHelper.createLayer(cardLayout == 1, cardLayout, landscape ? 2 : 1,
                adResponse, cardContainer, containerCallback, flowContext);
        if (listener != null) {
            layer.setListener(listener);
        }
        layer.applyTemplateStyle(styleConfig, landscape ? Orientation.LANDSCAPE : Orientation.PORTRAIT);
        // Written only when no name is set, so the first card in a flow keeps its name; layout 2
        // writes endcard2.
        if (flowContext != null && flowContext.get("endcard_name") == null) {
            flowContext.put("endcard_name", cardLayout == 2 ? "endcard2" : "endcard1");
        }
    }

    @Override
    public View getContentView() {
        // Falls back to the bare card container when there is no layer yet or the layer gives no
        // view, so the result is never null.
        View content = layer == null ? null : layer.getContentView();
        return content != null ? content : cardContainer;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public EndCardRenderer getRenderer() {
        return renderer;
    }

    @Override
    public BaseFullscreenContainer.ContainerCallback getContainerCallback() {
        if (containerCallback == null) {
            containerCallback = flowApiCaller(flowContext);
        }
        return containerCallback;
    }

    @Override
    public EndCardMarker getEndCardMarker() {
        // The action handler serves as the marker, so this is null until setListener is called.
        return listener;
    }

    @Override
    public void destroy() {
        if (layer != null) {
            layer.getActivity();
            layer = null;
        }
        if (renderer != null) {
            renderer.release();
            renderer = null;
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        super.destroy();
    }
}
