/*
 * A Runnable that applies one resize to the web view held in MraidResize, turning dp into pixels
 * with the view's display density.
 */
package com.velvovik.adapters.exchange.rendering.mraid.methods;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Resizes the resize's web view to width x height dp, moved by offsetX, offsetY dp; unless
 * offscreen is allowed, the move keeps the view inside its parent.
 */
public class MraidResizeTask implements Runnable {
    @NonNull
    private final MraidResize resize;
    private final int width;
    private final int height;
    private final int offsetX;
    private final int offsetY;
    private final boolean allowOffscreen;

    public MraidResizeTask(@NonNull MraidResize resize, int width, int height, int offsetX, int offsetY, boolean allowOffscreen) {
        this.resize = resize;
        this.width = width;
        this.height = height;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.allowOffscreen = allowOffscreen;
    }

    @Override
    public void run() {
        View view = resize.g;
        if (view == null) return;
        float density = view.getResources().getDisplayMetrics().density;
        int widthPx = Math.round(width * density);
        // For example, width 320 dp at density 2.75 gives 880 px, and height 50 dp gives 137.5,
        // which rounds to 138.
        int heightPx = Math.round(height * density);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view that is not in a layout yet has no params, so new ones are made; both paths then
        // set the size.
        if (params == null) params = new ViewGroup.LayoutParams(widthPx, heightPx);
        params.width = widthPx;
        params.height = heightPx;
        view.setLayoutParams(params);
        float x = offsetX * density;
        float y = offsetY * density;
        if (!allowOffscreen && view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            // Clamped to between 0 and the parent's size minus the view's. For example, parent
            // 1080 px, view 880 px and offset 300 dp at 2.75 gives 825, which becomes 200. A view
            // wider than its parent, or a parent not yet laid out, makes the bound negative, and
            // max forces 0.
            x = Math.max(0, Math.min(x, parent.getWidth() - widthPx));
            y = Math.max(0, Math.min(y, parent.getHeight() - heightPx));
        }
        // Translation moves where the view is drawn without changing layout, so its sibling views
        // keep their places.
        view.setTranslationX(x);
        view.setTranslationY(y);
    }
}
