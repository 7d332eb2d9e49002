package com.velvovik.adapters.exchange.rendering.mraid.methods;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The MRAID methods that change what a creative's container shows.
 */
public class MraidMethods {
    @NonNull
    public final ViewGroup container;

    public MraidMethods(@NonNull ViewGroup container) {
        this.container = container;
    }

    /**
     * Shows the view in the container, in place of what it showed when replace is set. The layout
     * params, when given, size the view; onShown, when given, runs once the view is in.
     */
    public void showView(@Nullable View view, boolean replace, @Nullable ViewGroup.LayoutParams params,
                         @Nullable Runnable onShown) {
        if (view == null) return;
        if (replace) container.removeAllViews();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        if (params != null) container.addView(view, params);
        else container.addView(view);
        view.setVisibility(View.VISIBLE);
        if (onShown != null) onShown.run();
    }
}
