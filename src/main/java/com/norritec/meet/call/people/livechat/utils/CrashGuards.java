/*
 * Installs a process-wide uncaught-exception handler that absorbs a fixed set of recognised errors
 * thrown off the main thread, reporting them to Crashlytics. Every other error is forwarded to the
 * handler that was installed before. shouldSwallow matches on the root cause's type plus text from
 * both the outer and root messages. A storage-full match also drops pending Realtime Database
 * writes through FirebaseDatabaseOffline.clearCache. The remaining helpers dismiss dialogs and
 * launch activities, returning or logging instead of throwing.
 */
package com.norritec.meet.call.people.livechat.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteFullException;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Crash containment for known non-fatal third-party/OEM issues.
 */
public final class CrashGuards {

    private static final String TAG = "CrashGuards";
    /**
     * Set before the handler is registered, so repeat calls to install return early instead of
     * wrapping a second handler around the first.
     */
    private static volatile boolean installed;

    private CrashGuards() { }

    /** Dismisses the dialog if it is showing, ignoring any failure. */
    public static void dismissSafely(@Nullable Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        } catch (Exception ignored) { }
    }

    public static void install() {
        if (installed) return;
        installed = true;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            // Matching errors on the main thread are not absorbed; they fall through to the
            // previous handler like any other error.
            if (shouldSwallow(error) && thread != Looper.getMainLooper().getThread()) {
                Log.e(TAG, "Swallowed known third-party/OEM crash on " + thread.getName(), error);
                recordNonFatal(error);
                // A storage-full error also discards queued database writes to free space.
                if (isSqliteFull(error)) {
                    FirebaseDatabaseOffline.clearCache();
                }
                return;
            }
            if (previous != null) previous.uncaughtException(thread, error);
        });
    }

    private static boolean isIronSourceFrame(@NonNull Throwable t) {
        StackTraceElement[] stack = t.getStackTrace();
        if (stack == null || stack.length == 0) return false;
        String top = stack[0].getClassName();
        return top != null && top.startsWith("com.ironsource");
    }

    /**
     * Walks the whole cause chain, not just the root, and matches either the exception type or the
     * native error text in any message along it.
     */
    private static boolean isSqliteFull(@Nullable Throwable t) {
        while (t != null) {
            if (t instanceof SQLiteFullException) return true;
            String m = t.getMessage();
            if (m != null && m.contains("SQLITE_FULL")) return true;
            t = t.getCause();
        }
        return false;
    }

    private static void recordNonFatal(@NonNull Throwable error) {
        try {
            FirebaseCrashlytics.getInstance().recordException(error);
        } catch (Exception ignored) { }
    }

    @NonNull
    private static Throwable rootCause(@NonNull Throwable error) {
        Throwable cause = error;
        // Also stops at a throwable that is its own cause, so a self-referencing cause does not
        // loop forever.
        while (cause.getCause() != null && cause.getCause() != cause) {
            cause = cause.getCause();
        }
        return cause;
    }

    public static boolean shouldSwallow(@Nullable Throwable error) {
        if (error == null) return false;
        Throwable root = rootCause(error);
        String msg = root.getMessage() != null ? root.getMessage() : "";
        // Joins the outer and root messages so a marker in either one matches; a null outer
        // message contributes the text null.
        String combined = error.getMessage() + " " + msg;

        if (root instanceof NoSuchFieldError && combined.contains("ACTION_SCROLL_IN_DIRECTION")) return true;
        if (combined.contains("trying to draw too large")) return true;
        if (root instanceof IllegalArgumentException && combined.contains("reasonPhrase")) return true;
        if (isSqliteFull(error)) return true;
        if (root instanceof Resources.NotFoundException && combined.contains("0x11")) return true;
        if (root instanceof IllegalStateException && (combined.contains("150 distinct jobs") || combined.contains("JobScheduler"))) return true;
        // NullPointerExceptions count only when the root's top stack frame belongs to the package
        // prefix tested in isIronSourceFrame.
        if (root instanceof NullPointerException && isIronSourceFrame(root)) return true;
        return false;
    }

    /** Starts the activity unless the caller is finishing/destroyed; failures are logged and reported. */
    public static boolean startActivitySafely(@NonNull Activity activity, @NonNull Intent intent) {
        // Returns false without trying when the activity is finishing or destroyed; only
        // RuntimeExceptions from the launch are caught.
        if (activity.isFinishing() || activity.isDestroyed()) return false;
        try {
            activity.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            Log.e(TAG, "startActivity failed: " + activity.getClass().getSimpleName(), e);
            recordNonFatal(e);
            return false;
        }
    }
}
