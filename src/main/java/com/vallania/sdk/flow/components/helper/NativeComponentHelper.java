/*
 * Clears a flow's native media entries when the ad is destroyed. With a non-null context it
 * removes the component and media view keys, then logs resourceSet; with a null context it does
 * nothing.
 */
package com.vallania.sdk.flow.components.helper;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.context.FlowContext;

/**
 * What destroying a native ad's media component leaves behind: the flow forgets the component
 * and the media view it was given.
 */
public final class NativeComponentHelper {
    private NativeComponentHelper() {
    }

    public static void destroy(FlowContext context, String resourceSet) {
        if (context == null) return;
        context.remove("native_component");
        context.remove("native_media_view");
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [NativeComponentHelper] destroyed " + resourceSet);
    }
}
