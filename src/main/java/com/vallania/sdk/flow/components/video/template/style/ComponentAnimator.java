/*
 * Runs repeating property animations on component views and keeps track of the animators it
 * started for each view, so they can be cancelled later. startAnimation first cancels whatever
 * that view already has. It then builds one animator from the config's type: a scale pulse, a
 * horizontal shake, or an alpha dip for GLOW and HIGHLIGHT. Finally it records that animator in
 * the identity map and starts it. cancelViewAnimations undoes this for one view and cancelAll for
 * every view. Exceptions are swallowed throughout, so a failure leaves a view unanimated instead
 * of propagating.
 */
package com.vallania.sdk.flow.components.video.template.style;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.vallania.sdk.base.common.util.Dips;
import com.vallania.sdk.flow.components.video.template.style.model.LoopAnimation;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Owns looping animations of all active components.
 *
 * <p>This class is intentionally small and focused:
 * <ul>
 *   <li>{@link #animatorsByView} only contains views with active looping animations.</li>
 * </ul>
 */
public final class ComponentAnimator {
    /**
     * Keyed by object identity rather than equals, so each View instance gets its own list.
     * Entries are added only by startAnimation and removed by cancelViewAnimations or cancelAll.
     */
    public final IdentityHashMap<View, List<Animator>> animatorsByView = new IdentityHashMap();

    /**
     * Cancel all loop animations and release references.
     */
    public final void cancelAll() {
        try {
            for (List<Animator> animators : animatorsByView.values()) {
                for (Animator animator : animators) {
                    // Each cancel is guarded on its own, so one failing animator does not stop the
                    // others in the list from being cancelled.
                    try {
                        animator.cancel();
                    } catch (Exception ignored) {
                    }
                }
                animators.clear();
            }
            animatorsByView.clear();
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Start loop animation according to the configured animation type.
     *
     * @param v           target View
     * @param loopConfig  animation configuration
     */
    public final void startAnimation(View v, LoopAnimation loopConfig) {
        try {
            // This return comes before the cancel, so a null config or empty type leaves any loop
            // already running on the view untouched.
            if (loopConfig == null || TextUtils.isEmpty(loopConfig.type)) return;

            // If an existing animation exists, it must be cancelled
            cancelViewAnimations(v);

            Animator baseAnimator;
            // Upper-casing with the root locale makes the match case-insensitive, so "pulse"
            // selects PULSE.
            String typeStr = loopConfig.type.toUpperCase(Locale.ROOT);


            switch (typeStr) {
                case "PULSE":
                    baseAnimator = createScalePulse(v, loopConfig);
                    break;
                case "SHAKE":
                    // Keyframes 0, -8dp, +8dp, -4dp, +4dp, 0 make each cycle end at the resting
                    // position, so repeats join without a jump.
                    int offset = Dips.dpToPx(8);
                    ValueAnimator shake = ObjectAnimator.ofFloat(v, View
                            .TRANSLATION_X, 0, -offset, offset,
                            -offset / 2f, offset / 2f, 0);
                    // Delay is whole seconds times 1000, e.g. 2 gives 2000 ms. The duration has a
                    // 100 ms floor: 0.05 s gives 50 ms, which is raised to 100. A negative
                    // repeatCount means repeat forever.
                    shake.setStartDelay(loopConfig.delaySeconds * 1000L);
                    shake.setDuration(Math.max(100, (long) (loopConfig.durationSeconds * 1000)));
                    shake.setRepeatCount(loopConfig.repeatCount >= 0 ?
                            loopConfig.repeatCount : ValueAnimator.INFINITE);
                    shake.setInterpolator(new LinearInterpolator());
                    baseAnimator = shake;
                    break;
                case "GLOW":
                case "HIGHLIGHT":
                    // Alpha goes 1, 0.6, 1, so every repeat starts and ends fully opaque.
                    ObjectAnimator glow = ObjectAnimator.ofFloat(v, View.ALPHA,
                            1, 0.6f, 1);
                    glow.setStartDelay(loopConfig.delaySeconds * 1000L);
                    glow.setDuration(Math.max(100, (long) (loopConfig.durationSeconds * 1000)));
                    glow.setRepeatCount(loopConfig.repeatCount >= 0 ?
                            loopConfig.repeatCount : ValueAnimator.INFINITE);
                    glow.setInterpolator(new LinearInterpolator());
                    baseAnimator = glow;
                    break;
                default:
                    // Unknown types return before tracking, and the cancel above already removed
                    // the view's entry, so the view is left with no loop.
                    return;
            }

            // Add to tracking set and start
            List<Animator> animList = animatorsByView.get(v);
            // The cancel above dropped this view's entry, so normally a fresh list holding one
            // animator is created here.
            if (animList == null) {
                animList = new ArrayList<>(1);
                animatorsByView.put(v, animList);
            }
            animList.add(baseAnimator);
            // The animator is started only after it is recorded, so a later cancel for this view
            // can find it.
            baseAnimator.start();

        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 清理指定 View 上正在运行或暂停的所有属性动画，并清除其补间动画。
     */
    public final void cancelViewAnimations(View v) {
        try {
            // remove both fetches and drops the entry. For a view that was never animated it gives
            // null, and only clearAnimation runs.
            List<Animator> animList = animatorsByView.remove(v);
            if (animList != null) {
                for (Animator anim : animList) {
                    try {
                        anim.cancel();
                    } catch (Exception ignored) {
                    }
                }
            }
            v.clearAnimation(); // 清除 View 上的补间动画
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 创建脉冲动画，使用 AnimatorSet 同时动画化 SCALE_X 和 SCALE_Y
     */
    public static AnimatorSet createScalePulse(View target, LoopAnimation loopConfig) {
        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(target,
                View.SCALE_X, 1f, 1.08f);
        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(target,
                View.SCALE_Y, 1f, 1.08f);

        AnimatorSet set = new AnimatorSet();
        // Delay and duration set on the set below override those of both children, so X and Y stay
        // in step.
        set.playTogether(scaleUpX, scaleUpY);

        set.setStartDelay(loopConfig.delaySeconds * 1000L);
        set.setDuration(Math.max(100, (long) (loopConfig.durationSeconds * 1000)));

        // With REVERSE mode, repeats alternate between growing to 1.08 and shrinking back. For
        // example, repeatCount 2 plays up, down, up and ends scaled at 1.08.
        scaleUpX.setRepeatCount(loopConfig.repeatCount >= 0
                ? loopConfig.repeatCount : ValueAnimator.INFINITE);
        scaleUpY.setRepeatCount(loopConfig.repeatCount >= 0
                ? loopConfig.repeatCount : ValueAnimator.INFINITE);

        scaleUpX.setRepeatMode(ValueAnimator.REVERSE);
        scaleUpY.setRepeatMode(ValueAnimator.REVERSE);


        // Returned unstarted; startAnimation tracks it and then starts it.
        return set;
    }
}
