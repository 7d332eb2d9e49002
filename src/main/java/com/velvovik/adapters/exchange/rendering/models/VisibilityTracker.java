/*
 * Caches whether a view is visible, and recomputes it only after update() has flagged a check.
 */
package com.velvovik.adapters.exchange.rendering.models;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Whether a creative's view is on screen. update() asks for a new check, which check(View) makes
 * once the view has been laid out.
 */
public class VisibilityTracker {
    private boolean checkDue;
    private boolean visible;

    public void update() {
        checkDue = true;
    }

    public void check(@NonNull View view) {
        if (!checkDue) return;
        // The flag is cleared first, so repeated calls after one update recompute only once.
        checkDue = false;
        // Visible needs the view and its ancestors shown and some part of it on screen.
        visible = view.isShown() && view.getGlobalVisibleRect(new Rect());
    }
}
