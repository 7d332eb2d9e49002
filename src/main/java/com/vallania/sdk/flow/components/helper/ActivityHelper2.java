/*
 * Finds a view's activity by walking the ContextWrapper chain through getBaseContext. Returns null
 * for a null view, or when the chain reaches a context that is not a ContextWrapper before finding
 * an Activity.
 */
package com.vallania.sdk.flow.components.helper;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * The activity a view is shown in, if any.
 */
public final class ActivityHelper2 {
    private ActivityHelper2() {
    }

    public static Activity findActivity(View view) {
        Context context = view == null ? null : view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
