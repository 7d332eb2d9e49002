/*
 * Writes a single boolean under a flow key that records whether the ad activity is currently
 * showing.
 */
package com.vallania.sdk.base.common.cct;

import android.app.Activity;

import com.vallania.sdk.flow.context.FlowContext;

/**
 * Keeps, in the flow, whether the ad activity is in front ("show_ad_visible"), so a click can
 * tell whether a custom tab opened from the ad is returning to it.
 */
public abstract class CctLifecycleHooks {
    public static void applyShowAdLifecycle(Activity activity, FlowContext context, boolean visible) {
        if (context != null) {
            // false is stored when the activity is null or finishing, even if visible is true.
            // When the context is null, nothing is written.
            context.put("show_ad_visible", visible && activity != null && !activity.isFinishing());
        }
    }
}
