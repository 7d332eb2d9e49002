/*
 * Looks the ad up on every call instead of caching it. It returns null when the context is null,
 * the key is absent, or the value is not an AdResponse.
 */
package com.vallania.sdk.flow.components.endcard;

import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.context.FlowContext;

/**
 * Where an end-card view reads the ad it shows: the flow's "show_ad".
 */
public final class EndCardDataSource {
    public final FlowContext context;

    public EndCardDataSource(FlowContext context) {
        this.context = context;
    }

    public AdResponse getAdResponse() {
        Object ad = context == null ? null : context.get("show_ad");
        return ad instanceof AdResponse ? (AdResponse) ad : null;
    }
}
