package com.vallania.sdk.flow.components.video.template.style;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.vallania.sdk.ads.banner.ErrorMessageFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.components.video.template.TemplateStateManager;
import com.vallania.sdk.flow.components.video.template.style.model.ComponentStyle;
import com.vallania.sdk.flow.components.video.template.style.model.EnterAnimation;
import com.vallania.sdk.flow.components.video.template.style.model.TimingConfig;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Applies {@link ComponentStyle} configuration (visibility, display timing,
 * clickability and animations) to Views.
 *
 * <p><b>Why other Views are unaffected:</b>
 * <ul>
 *   <li>Each View independently manages its own touch handling.</li>
 *   <li>setOnTouchListener() only affects the targeted View.</li>
 *   <li>Never touches parent containers (FrameLayout, etc.).</li>
 * </ul>
 */
public final class ComponentStyleApplier {
    /**
     * All delayed show and hide tasks are posted here, and clear() removes them from this same
     * handler, so both must stay on one handler.
     */
    public final Handler handler;
    public final ComponentAnimator animator;

    /** All pending delayed Runnables — for batch cleanup on clear(). */
    public final ArrayList<Runnable> pendingTasks = new ArrayList();

    /**
     * setVisibilityAndFire casts this to TemplateStateManager, so any other StyleListener
     * implementation makes every visibility change log a failure after the visibility is already
     * set.
     */
    public StyleListener listener;

    public ComponentStyleApplier(Handler handler, ComponentAnimator animator) {
        this.handler = handler;
        this.animator = animator;
    }

    /**
     * Apply visibility, timing, clickability and loop animation to a single View.
     */
    public final void apply(View v, ComponentStyle cfg) {
        try {
            applyVisibilityAndTiming(v, cfg);
            applyClickability(v, cfg);
            // Loop animation starts after visibility and timing so it runs even when the View was
            // just made GONE by a disabled visibility.
            if (ComponentStyleRules.supports(cfg.componentId, StyleProperty.LOOP_ANIMATION)) {
                animator.startAnimation(v, cfg.loopAnimation);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [ComponentStyleApplier] " + "apply Failed: ", e));
        }
    }

    /**
     * Cancel all pending delayed tasks and stop all loop animations.
     */
    public final void clear() {
        try {
            // Tasks that already ran stay in the list until clear(); removing them again is
            // harmless, but the list grows with every apply call until then.
            for (Runnable task : pendingTasks) {
                handler.removeCallbacks(task);
            }
            pendingTasks.clear();
            animator.cancelAll();
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [ComponentStyleApplier] " + "clear Failed: ", e));
        }
    }

    /**
     * Apply visibility and timing configuration to a single View.
     *
     * <p>Flow:
     * <ol>
     *   <li>Check if component supports VISIBILITY / DISPLAY_TIMING / CTA_ENTER_ANIMATION.</li>
     *   <li>Without timing, use a default timing; a configured visibility shows the View.</li>
     *   <li>If visibility is disabled → hide immediately and stop.</li>
     *   <li>Initial state: hidden if an appear delay is configured.</li>
     *   <li>Appear delay → schedule show; otherwise start the enter animation now.</li>
     *   <li>Duration → schedule hide after appear + duration.</li>
     * </ol>
     *
     * <p>Note: visibility + timing + enter animations have been merged into this method
     * because they all share the same {@code v.setVisibility()} underlying call, and they
     * logically belong to the same "visibility lifecycle" concept.
     *
     * @param v      the target View
     * @param cfg    the component style configuration
     */
    public final void applyVisibilityAndTiming(View v, ComponentStyle cfg) {
        try {
            boolean supportsVisibility = ComponentStyleRules.supports(cfg.componentId, StyleProperty.VISIBILITY);
            boolean supportsTiming = ComponentStyleRules.supports(cfg.componentId, StyleProperty.DISPLAY_TIMING);
            boolean supportsEnterAnim = ComponentStyleRules.supports(cfg.componentId, StyleProperty.CTA_ENTER_ANIMATION);

            // Unsupported properties are treated as unconfigured, so a template without VISIBILITY
            // never hides the View here, whatever cfg.visibility holds.
            Integer vis = supportsVisibility ? cfg.visibility : null;
            TimingConfig timing = supportsTiming ? cfg.timing : null;
            EnterAnimation enterAnimCfg = supportsEnterAnim ? cfg.enterAnimation : null;

            // Without timing, fall back to a default timing; a configured visibility
            // makes the View visible first.
            if (timing == null) {
                timing = new TimingConfig();
                if (vis != null) {
                    setVisibilityAndFire(v, View.VISIBLE, cfg.componentId);
                }
            }

            // Visibility disabled → hide and stop immediately
            // This takes precedence over all timing and animation configuration
            if (vis != null && vis.intValue() != 1) {
                setVisibilityAndFire(v, View.GONE, cfg.componentId);
                return;
            }

            // Hidden while an appear delay is pending, visible otherwise
            boolean initialGone = timing.delaySeconds > 0;
            int initialVis = initialGone ? View.GONE : View.VISIBLE;
            setVisibilityAndFire(v, initialVis, cfg.componentId);

            // ── Visibility scheduling (merged logic) ─────────────────────────

            // Schedule SHOW after appear delay
            if (timing.delaySeconds > 0) {
                Runnable showTask = () -> showAndEnter(v, cfg, enterAnimCfg);
                pendingTasks.add(showTask);
                handler.postDelayed(showTask, timing.delaySeconds * 1000L);
            } else {
                // No delay case: if there's no delay but there is an animation, execute immediately
                startEnterAnimation(v, enterAnimCfg);
            }

            if (timing.durationSeconds > 0) {
                // Duration counts from the moment of showing, so the hide fires at (delay +
                // duration) seconds, not after duration alone.
                long totalMs = (timing.delaySeconds + timing.durationSeconds) * 1000L;
                Runnable hideTask = () -> hideIfAttached(v, cfg);
                pendingTasks.add(hideTask);
                handler.postDelayed(hideTask, totalMs);
            }

        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [ComponentStyleApplier] "
                            + "applyVisibilityAndTiming Failed: ", e));
        }
    }

    /**
     * Sets the visibility and asks the TemplateStateManager (via the listener) to refresh
     * when it tracks this component.
     */
    public final void setVisibilityAndFire(View v, int visibility, String componentId) {
        try {
            v.setVisibility(visibility);
            if (listener != null && componentId != null) {
                // A refresh is requested only for components the manager already tracks, and
                // removing before posting collapses several changes in one frame into one refresh.
                final TemplateStateManager manager = (TemplateStateManager) listener;
                if (manager.componentStates != null && manager.componentStates.containsKey(componentId)) {
                    // Coalesces rapid visibility changes into a single refresh notification
                    manager.handler.removeCallbacks(manager.refreshTask);
                    manager.handler.post(manager.refreshTask);
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [ComponentStyleApplier] " + "setVisibilityAndFire Failed: ", e));
        }
    }

    /**
     * Show the View and immediately start any enter animation.
     *
     * <p>Called from the delayed show task after the timer fires.
     * Guards against the case where the View was removed from the window between
     * post-delay and execution to prevent
     * {@code ViewPropertyAnimator} operating on a detached View.
     */
    public final void showAndEnter(View v, ComponentStyle cfg, EnterAnimation enterCfg) {
        // A View detached before the delay ends stays hidden and gets no enter animation.
        if (!v.isAttachedToWindow()) return;
        setVisibilityAndFire(v, View.VISIBLE, cfg.componentId);
        startEnterAnimation(v, enterCfg);
    }

    /**
     * Hide the View immediately regardless of configuration (used when disabling a specific
     * component entirely).
     */
    public final void forceHide(View v, String componentId) {
        try {
            animator.cancelViewAnimations(v);
            setVisibilityAndFire(v, View.GONE, componentId);
            // The View stays enabled but not clickable, and the touch listener below swallows
            // events, matching the blocked state set by applyClickability.
            v.setEnabled(true);
            v.setClickable(false);
            // Consume every touch so the hidden component cannot be clicked
            v.setOnTouchListener((view, event) -> true);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [ComponentStyleApplier] " + "forceHide Failed: ", e));
        }
    }

    /**
     * Hide a View that is already attached to the window; used as a delayed task callback.
     */
    public final void hideIfAttached(View v, ComponentStyle cfg) {
        if (v.isAttachedToWindow()) {
            setVisibilityAndFire(v, View.GONE, cfg.componentId);
        }
    }

    /**
     * Enable or block clicks on the View according to the configured clickability.
     */
    public static void applyClickability(View v, ComponentStyle cfg) {
        try {
            if (ComponentStyleRules.supports(cfg.componentId, StyleProperty.CLICKABLE)) {
                Integer clickable = cfg.clickable;
                // A null clickable leaves the View's current click state untouched.
                if (clickable != null) {
                    if (clickable.intValue() == 1) {
                        v.setEnabled(true);
                        v.setClickable(true);
                        // Clearing the touch listener undoes a consuming listener left by an
                        // earlier forceHide or blocked apply, so a View can become clickable
                        // again.
                        v.setOnTouchListener(null);
                        return;
                    }
                    v.setEnabled(true);
                    v.setClickable(false);
                    v.setLongClickable(false);
                    v.setFocusable(false);
                    v.setOnClickListener(null);
                    // Consume every touch so no click reaches the View
                    v.setOnTouchListener((view, event) -> true);
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [ComponentStyleApplier] " + "applyClickability Failed: ", e));
        }
    }

    public static void runVerticalSlideAnimation(View v, float fromY, long durationMs, long delayMs) {
        try {
            ObjectAnimator slide = ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, fromY, 0f);
            slide.setDuration(durationMs);
            slide.setStartDelay(delayMs);
            slide.start();
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [ComponentStyleApplier] "
                            + "runVerticalSlideAnimation Failed: ", e));
        }
    }

    /**
     * Start the enter animation (fade in or slide in from a screen edge).
     */
    public static void startEnterAnimation(View v, EnterAnimation enterCfg) {
        try {
            if (enterCfg != null && !TextUtils.isEmpty(enterCfg.type)) {
                String type = enterCfg.type.toUpperCase(Locale.ROOT);
                // Duration is floored at 100 ms; 0.05 s becomes 100 ms, and 1.5 s becomes 1500 ms.
                long durationMs = Math.max(100L, (long) (enterCfg.durationSeconds * 1000.0F));
                long delayMs = enterCfg.delaySeconds * 1000L;
                switch (type) {
                    case "FADE_IN":
                        // Alpha is reset to 0 first so the fade always starts from invisible, even
                        // if the View was already showing.
                        v.setAlpha(0f);
                        v.animate().alpha(1f).setDuration(durationMs).setStartDelay(delayMs).start();
                        break;
                    case "SLIDE_FROM_LEFT":
                        // Starting one full screen width to the left places the View off screen
                        // before it slides back to translation 0.
                        runSlideAnimation(v, -v.getResources().getDisplayMetrics().widthPixels, durationMs, delayMs);
                        break;
                    case "SLIDE_FROM_RIGHT":
                        runSlideAnimation(v, v.getResources().getDisplayMetrics().widthPixels, durationMs, delayMs);
                        break;
                    case "SLIDE_FROM_TOP":
                        runVerticalSlideAnimation(v, -v.getResources().getDisplayMetrics().heightPixels,
                                durationMs, delayMs);
                        break;
                    case "SLIDE_FROM_BOTTOM":
                        runVerticalSlideAnimation(v, v.getResources().getDisplayMetrics().heightPixels,
                                durationMs, delayMs);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [ComponentStyleApplier] " + "startEnterAnimation Failed: ", e));
        }
    }

    public static void runSlideAnimation(View v, float fromX, long durationMs, long delayMs) {
        try {
            ObjectAnimator slide = ObjectAnimator.ofFloat(v, View.TRANSLATION_X, fromX, 0f);
            slide.setDuration(durationMs);
            slide.setStartDelay(delayMs);
            slide.start();
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    ErrorMessageFormatter.format("    >> [ComponentStyleApplier] " + "runSlideAnimation Failed: ", e));
        }
    }
}
