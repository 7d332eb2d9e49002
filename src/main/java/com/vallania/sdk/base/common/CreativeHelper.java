/*
 * Reads the ad stored under show_ad and returns its crid. A null context, a missing or
 * non-AdResponse value, or a null crid all give an empty string.
 */
package com.vallania.sdk.base.common;

import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.context.FlowContext;

/**
 * The creative id of the ad a flow shows, for the events it reports.
 */
public final class CreativeHelper {
    private CreativeHelper() {
    }

    public static String getCreative(FlowContext context) {
        Object ad = context == null ? null : context.get("show_ad");
        return ad instanceof AdResponse && ((AdResponse) ad).crid != null ? ((AdResponse) ad).crid : "";
    }
}
