/*
 * Provides the short fade and scale animations used to reveal and hide interstitial views such as
 * the close button and the click guide.
 */
package com.talmevex.adsdk.ad.interstitial.nativead;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;

import com.talmevex.adsdk.base.common.utils.AnimUtils;

/**
 * Animation helper for interstitial ad views.
 */
public final class AnimationHelper {

    /**
     * 200 ms fade from transparent to opaque. setFillAfter keeps the final frame, and the view's
     * visibility is left to the caller.
     */
    public static void fadeIn(@NonNull View view) {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(200L);
        anim.setInterpolator(AnimUtils.getInterpolator(2));
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }

    /**
     * Unlike fadeIn, ends by setting the view GONE and its alpha property to 0, so showing it
     * again needs both visibility and alpha restored.
     */
    public static void fadeOut(@NonNull View view) {
        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(200L);
        anim.setInterpolator(AnimUtils.getInterpolator(1));
        anim.setFillAfter(true);
        anim.setAnimationListener(new AnimUtils.AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                view.setAlpha(0.0f);
            }
        });
        view.startAnimation(anim);
    }

    /**
     * 300 ms pop-in that fades in while growing from 10% to full size around the view's center.
     */
    public static void fadeInScale(@NonNull View view) {
        AnimationSet animSet = new AnimationSet(true);
        Interpolator interpolator = AnimUtils.getInterpolator(2);

        AlphaAnimation fade = new AlphaAnimation(0.0f, 1.0f);
        fade.setDuration(300L);
        fade.setInterpolator(interpolator);
        animSet.addAnimation(fade);

        ScaleAnimation scale = new ScaleAnimation(
                0.1f, 1.0f, 0.1f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300L);
        fade.setInterpolator(interpolator);
        animSet.addAnimation(scale);

        view.startAnimation(animSet);
    }
}
