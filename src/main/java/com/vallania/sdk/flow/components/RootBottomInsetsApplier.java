/*
 * Pads a FrameLayout root on the left, right and bottom by the system insets so its content clears
 * the navigation bar. install attaches a listener that sends each inset dispatch to applyInsets.
 * applyInsets asks the optional EnabledGetter whether padding is wanted. computeInsets turns the
 * platform insets into an InsetsValues triple, using a different method before and after Android
 * R. Each step catches Throwable and logs it or falls back to zeros, so an inset error never
 * leaves the view's callback.
 */
package com.vallania.sdk.flow.components;

import android.graphics.Insets;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.vallania.sdk.base.common.LogMessageBuilder;
import com.vallania.sdk.base.common.logging.VallaniaLog;

/**
 * Applies navigation bar insets as left, right and bottom padding on a FrameLayout root.
 */
public final class RootBottomInsetsApplier {

    public static void install(FrameLayout root, EnabledGetter enabledGetter) {
        try {
            if (root == null) {
                return;
            }
            root.setOnApplyWindowInsetsListener((view, insets) -> applyInsets(enabledGetter, view, insets));
            // Asks for a dispatch right away, so padding is applied without waiting for the next
            // system inset change.
            root.requestApplyInsets();
        } catch (Throwable t) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogMessageBuilder.build("    >> [RootBottomInsetsApplier] install failed: ", t));
        }
    }

    public static WindowInsets applyInsets(EnabledGetter enabledGetter, View view, WindowInsets insets) {
        try {
            InsetsValues insetsValues;
            // A null getter counts as enabled; a disabled getter yields EMPTY, which clears
            // padding set by an earlier pass.
            if (enabledGetter == null || enabledGetter.isEnabled()) {
                insetsValues = computeInsets(insets);
            } else {
                insetsValues = InsetsValues.EMPTY;
            }
            int left = insetsValues.left;
            int right = insetsValues.right;
            int bottom = insetsValues.bottom;

            // Only update the padding when it changed.
            if (view.getPaddingLeft() != left || view.getPaddingRight() != right || view.getPaddingBottom() != bottom) {
                // The current top padding is kept, since only the other three sides come from the
                // insets.
                view.setPadding(left, view.getPaddingTop(), right, bottom);
            }
            // The insets are returned without being consumed, so child views still receive them.
            return insets;
        } catch (Throwable t) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogMessageBuilder.build("    >> [RootBottomInsetsApplier] onApplyWindowInsets failed: ", t));
            return insets;
        }
    }

    public static InsetsValues computeInsets(WindowInsets insets) {
        if (insets == null) {
            return InsetsValues.EMPTY;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            int left = 0;
            int right = 0;
            int bottom = 0;
            try {
                // Ignoring visibility keeps the padding even while the navigation bar is hidden,
                // so content does not jump when the bar shows again.
                Insets navInsets = insets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars());
                if (navInsets != null) {
                    left = navInsets.left;
                    right = navInsets.right;
                    bottom = navInsets.bottom;
                }
            } catch (Throwable ignored) {
            }

            // Take the larger of the navigation bar and tappable element insets on each side.
            try {
                // Each side keeps the larger value; for example, a navigation bottom of 48 and a
                // tappable bottom of 63 give 63. If either lookup throws, its sides keep their
                // previous values, which start at zero.
                Insets tappable = insets.getInsets(WindowInsets.Type.tappableElement());
                if (tappable != null) {
                    if (tappable.left > left) {
                        left = tappable.left;
                    }
                    if (tappable.right > right) {
                        right = tappable.right;
                    }
                    if (tappable.bottom > bottom) {
                        bottom = tappable.bottom;
                    }
                }
            } catch (Throwable ignored) {
            }

            return new InsetsValues(left, right, bottom);
        }

        try {
            // Before Android R the system window insets are used, which cover all system bars
            // rather than just the navigation bar.
            return new InsetsValues(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        } catch (Throwable ignored) {
            return InsetsValues.EMPTY;
        }
    }

    public interface EnabledGetter {
        boolean isEnabled();
    }

    /**
     * An immutable left/right/bottom triple; EMPTY is a shared all-zero instance used for every
     * fallback.
     */
    public static final class InsetsValues {
        public static final InsetsValues EMPTY = new InsetsValues(0, 0, 0);
        public final int left;
        public final int right;
        public final int bottom;

        public InsetsValues(int left, int right, int bottom) {
            this.left = left;
            this.right = right;
            this.bottom = bottom;
        }
    }
}
