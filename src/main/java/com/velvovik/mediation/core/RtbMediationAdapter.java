/*
 * Extends the adapter base with an on-device bid fetch. Unless a subclass overrides it, fetchAdBid
 * fails its request and returns null. isClientRtbDisabled lets an adapter switch that bidding off.
 */
package com.velvovik.mediation.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.internal.content.nativead.AdLoadRequest;

/**
 * An adapter whose network bids on the device (client-side RTB): it fetches a bid for a request
 * and reports it to the request as a loaded ad. A format it does not bid on fails as not
 * implemented.
 */
public abstract class RtbMediationAdapter extends MediationAdapter {
    protected RtbMediationAdapter() {
        super();
    }

    protected RtbMediationAdapter(@NonNull String appId) {
        super(appId);
    }

    /** True when the network's client-side bidding is switched off; it is on unless an adapter says otherwise. */
    public boolean isClientRtbDisabled() {
        return false;
    }

    @Nullable
    public BindableRequest fetchAdBid(@NonNull AdLoadRequest request) {
        request.failNotImplemented();
        // Returns null once the request has been failed, since there is nothing to load.
        return null;
    }
}
