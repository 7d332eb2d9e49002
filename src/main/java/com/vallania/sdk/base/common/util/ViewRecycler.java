/*
 * Runs a looping pulse on a call-to-action view and stops it again. applyButtonAnimation builds
 * the animator and stores it as a tag on the view under ResourceIds.id.endcard_cta_button. recycle
 * reads that tag back to cancel the animator, so the two calls meet only through the view's tag.
 */
package com.vallania.sdk.base.common.util;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

import com.vallania.sdk.ResourceIds;

/**
 * Starts and stops the call-to-action button's animation.
 */
public final class ViewRecycler {
    private ViewRecycler() {
    }

    /** Type 1 makes the button pulse; 0 and unknown types leave it still. */
    public static void applyButtonAnimation(int type, View button) {
        if (button == null || type != 1) return;
        ObjectAnimator pulse = ObjectAnimator.ofPropertyValuesHolder(button,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.08f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.08f));
        // Each direction takes 600 ms and REVERSE mode alternates them, so the view grows to 108%
        // and shrinks back once every 1.2 s until cancelled.
        pulse.setDuration(600);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.setRepeatMode(ValueAnimator.REVERSE);
        button.setTag(ResourceIds.id.endcard_cta_button, pulse);
        pulse.start();
    }

    /** Stops the button's animation. */
    public static void recycle(View button) {
        if (button == null) return;
        Object animator = button.getTag(ResourceIds.id.endcard_cta_button);
        if (animator instanceof ValueAnimator) {
            ((ValueAnimator) animator).cancel();
        }
        button.setTag(ResourceIds.id.endcard_cta_button, null);
        // Cancelling leaves the scale wherever the pulse stopped, for example 1.05, so both axes
        // are set back to 1.
        button.setScaleX(1f);
        button.setScaleY(1f);
    }
}
