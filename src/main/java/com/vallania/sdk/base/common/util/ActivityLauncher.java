/*
 * Launches a click's intent. A non-activity context has no task of its own, so the new-task flag
 * is added, or Android refuses the start. A missing handler becomes a checked Exception carrying
 * errorMessage, with the original exception as its cause.
 */
package com.vallania.sdk.base.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/**
 * Starts an activity for a click; from a non-activity context it starts in a new task.
 */
public abstract class ActivityLauncher {
    public static void startActivityForIntent(Context context, Intent intent, String errorMessage) throws Exception {
        if (!(context instanceof Activity)) {
            // The flag is added to the caller's intent object itself.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only a missing activity is wrapped; other runtime failures, such as a
            // SecurityException, propagate unchanged.
            throw new Exception(errorMessage, e);
        }
    }
}
