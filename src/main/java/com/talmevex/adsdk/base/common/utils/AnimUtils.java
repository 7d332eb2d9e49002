/*
 * Helpers for view animations: an interpolator chosen by an integer code, and a no-op listener
 * base class.
 */
package com.talmevex.adsdk.base.common.utils;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public final class AnimUtils {
    private AnimUtils() {
    }

    /**
     * 1 accelerates (for leaving), 2 decelerates (for entering), anything else is linear.
     */
    public static Interpolator getInterpolator(int type) {
        // Each call returns a new interpolator instance. Any unlisted value, including 0 or a
        // negative number, falls through to linear.
        switch (type) {
            case 1:
                return new AccelerateInterpolator();
            case 2:
                return new DecelerateInterpolator();
            default:
                return new LinearInterpolator();
        }
    }

    /**
     * An animation listener whose callbacks do nothing until overridden.
     */
    public abstract static class AnimationListenerAdapter implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
