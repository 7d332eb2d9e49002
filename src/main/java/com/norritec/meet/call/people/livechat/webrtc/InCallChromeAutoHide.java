package com.norritec.meet.call.people.livechat.webrtc;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norritec.meet.call.people.livechat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Hides the in-call chrome (top + bottom bars) after a fixed idle period, then shows it again on
 * tap. Pure View.animate().
 *
 * <ul>
 *   <li>Armed-after-load: the chrome stays fully visible until media is up, then the idle timer
 *       starts.</li>
 *   <li>Hides {@value #IDLE_MS}ms after the last user action.</li>
 * </ul>
 * Single-shot {@code postDelayed} callbacks on the main looper, {@link #stop()} cancels callbacks
 * and restores alpha on teardown, {@link Blocker}s can veto hiding, and
 * {@link ValueAnimator#areAnimatorsEnabled()} is respected for reduced-motion.
 */
public final class InCallChromeAutoHide {

    private static final long IDLE_MS = 5000L;          // hide after this much inactivity
    private static final long ARM_AFTER_MEDIA_MS = 10_000L;  // start the idle timer this long after media is up

    private static final PathInterpolator ACCEL = new PathInterpolator(0.4f, 0.0f, 1.0f, 1.0f);
    private static final PathInterpolator DECEL = new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f);

    /** Vetoes hiding while true (e.g. a modal is showing). */
    public interface Blocker {
        boolean isBlocking();
    }

    private final Activity activity;
    private final float dy;
    private final List<View> topChrome = new ArrayList<>();
    private final List<View> bottomChrome = new ArrayList<>();
    private final List<Blocker> blockers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean hidden, armed, stopped, swallowGesture;

    private final Runnable hideRunnable = () -> hide();
    private final Runnable armRunnable = () -> armFromDelay();

    public InCallChromeAutoHide(@NonNull Activity activity) {
        this.activity = activity;
        // dy is 8dp in pixels; at density 2.75 that is 22px, so top bars slide up and bottom bars
        // slide down by that much while fading.
        this.dy = activity.getResources().getDisplayMetrics().density * 8f;
    }

    public InCallChromeAutoHide top(@Nullable View... views) {
        for (View v : views) if (v != null) topChrome.add(v);
        return this;
    }

    public InCallChromeAutoHide bottom(@Nullable View... views) {
        for (View v : views) if (v != null) bottomChrome.add(v);
        return this;
    }

    public InCallChromeAutoHide blocker(@NonNull Blocker blocker) {
        blockers.add(blocker);
        return this;
    }

    private List<View> all() {
        List<View> list = new ArrayList<>(topChrome);
        list.addAll(bottomChrome);
        return list;
    }

    private static boolean animationsEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                return ValueAnimator.areAnimatorsEnabled();
            } catch (Throwable ignored) {
                // Behave as if animations are enabled.
            }
        }
        return true;
    }

    /**
     * Call once media/video is up. Starts the arming timer so the chrome is visible for at least
     * {@value #ARM_AFTER_MEDIA_MS}ms before it may hide, and (re)starts that timer.
     */
    public void onMediaConnected() {
        // With animations disabled the arm timer never starts, so the chrome is never armed and
        // never hides.
        if (stopped || !animationsEnabled()) return;
        // Removing first makes a repeat call restart the 10s arming delay rather than queue a
        // second arm.
        handler.removeCallbacks(armRunnable);
        handler.postDelayed(armRunnable, ARM_AFTER_MEDIA_MS);
    }

    /** Any user action: reveal the chrome (if hidden) and push the idle timer out. */
    public void keepVisible() {
        if (hidden) show();
        schedule();
    }

    /**
     * Touch hook. Returns true only while a reveal tap is swallowed; other touches just push the
     * idle timer out.
     */
    public boolean onTouch(@Nullable MotionEvent ev) {
        if (ev == null) return false;
        final int action = ev.getActionMasked();
        // Once a reveal tap has been consumed, the rest of that gesture is consumed too, so the
        // tap that shows the chrome never reaches the views under it.
        if (swallowGesture) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                swallowGesture = false;
            }
            return true;
        }
        // Before arming, touches neither reveal nor reschedule; the chrome is still fully visible.
        if (stopped || !armed) return false;
        if (action == MotionEvent.ACTION_DOWN) {
            if (hidden) {
                show();
                schedule();
                swallowGesture = true;
                return true;
            }
            // A touch while visible only pushes the hide out by another IDLE_MS.
            schedule();
        }
        return false;
    }

    /** Teardown: cancel callbacks/animations and restore full visibility so a view is never left faded. */
    public void stop() {
        stopped = true;
        handler.removeCallbacks(hideRunnable);
        handler.removeCallbacks(armRunnable);
        // Views are only restored if a hide happened; a fade-out still running is cancelled and
        // forced back to full alpha, zero offset and VISIBLE.
        if (hidden) {
            for (View v : all()) {
                v.animate().cancel();
                v.setAlpha(1f);
                v.setTranslationY(0f);
                v.setVisibility(View.VISIBLE);
            }
            hidden = false;
        }
    }

    private void armFromDelay() {
        armed = true;
        schedule();
    }

    private void schedule() {
        // Always cancels a pending hide, so even when unarmed or stopped no stale hide remains
        // queued.
        handler.removeCallbacks(hideRunnable);
        if (!armed || stopped) return;
        handler.postDelayed(hideRunnable, IDLE_MS);
    }

    private boolean blocked() {
        // Losing window focus (a dialog, the shade) counts as a veto, like any Blocker.
        if (activity.isFinishing() || !activity.hasWindowFocus()) return true;
        for (Blocker blocker : blockers) {
            if (blocker.isBlocking()) return true;
        }
        return false;
    }

    private void hide() {
        if (stopped || hidden || !armed) return;
        if (blocked()) {
            // Something vetoes hiding; back off and re-check later.
            schedule();
            return;
        }
        hidden = true;
        for (View v : topChrome) fadeOut(v, -dy);
        for (View v : bottomChrome) fadeOut(v, dy);
    }

    private void fadeOut(@NonNull View v, float toY) {
        // Views already GONE or INVISIBLE are left untagged, so show() will not force them
        // visible.
        if (v.getVisibility() != View.VISIBLE) return;
        // The tag marks which views this class faded, so show() restores only those.
        v.setTag(R.id.tag_chrome_hidden, Boolean.TRUE);
        v.animate().cancel();
        v.animate().alpha(0f).translationY(toY).setDuration(250L).setInterpolator(ACCEL)
                .withEndAction(() -> endFadeOut(v)).start();
    }

    private void endFadeOut(View v) {
        // Only finalise INVISIBLE if still hidden: if a show() raced in during the 250ms fade-out,
        // leave the view VISIBLE instead of stranding it invisible until the next tap.
        if (hidden) v.setVisibility(View.INVISIBLE);
    }

    static void onFadeOutEnd(InCallChromeAutoHide autoHide, View v) {
        autoHide.endFadeOut(v);
    }

    private void show() {
        hidden = false;
        for (View v : all()) {
            // Untagged views were not hidden by hide() and keep whatever visibility they have.
            if (!Boolean.TRUE.equals(v.getTag(R.id.tag_chrome_hidden))) continue;
            v.setTag(R.id.tag_chrome_hidden, null);
            // Cancelling first drops the pending fade-out end action along with the animation.
            v.animate().cancel();
            v.setVisibility(View.VISIBLE);
            v.animate().alpha(1f).translationY(0f).setDuration(200L).setInterpolator(DECEL).start();
        }
    }
}
