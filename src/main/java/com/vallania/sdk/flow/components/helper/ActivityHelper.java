/*
 * Finishes the activity the registry recorded last. It does nothing when the registry has no entry
 * for that id or the activity is already finishing, so finish is not called twice.
 */
package com.vallania.sdk.flow.components.helper;

import android.app.Activity;

import com.vallania.sdk.flow.components.AdActivityRegistry;

/**
 * Closes the ad activity created last, when a show fails before it could use it.
 */
public abstract class ActivityHelper {
    public static void closeLastActivity() {
        Activity last = AdActivityRegistry.activities.get(AdActivityRegistry.lastId);
        if (last != null && !last.isFinishing()) {
            last.finish();
        }
    }
}
