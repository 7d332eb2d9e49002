/*
 * Decides whether a context can still be used for UI work.
 */
package com.vallania.sdk.base.common.util;

import android.app.Activity;
import android.content.Context;

public abstract class ContextUtils {
    /** True for no context, or an activity that is finishing or destroyed. */
    public static boolean isInvalid(Context context) {
        if (context == null) return true;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // isDestroyed needs API 17 or later. Other contexts, such as an Application, are
            // always treated as valid.
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }
}
