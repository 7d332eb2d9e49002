/*
 * A static cleanup for a flow context: it removes only the banner_content_view entry, ignores a
 * null context and leaves every other entry in place.
 */
package com.vallania.sdk.base.common;

import com.vallania.sdk.flow.context.FlowContext;

/**
 * Drops what a finished banner flow registered for its views.
 */
public abstract class AdListenerRegistry {
    public static void cleanup(FlowContext context) {
        if (context != null) {
            context.remove("banner_content_view");
        }
    }
}
