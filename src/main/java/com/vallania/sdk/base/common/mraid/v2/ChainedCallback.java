/*
 * Chains close callbacks: onClose forwards to the previous callback given at construction, a null
 * previous ends the chain, and the owner argument is not kept.
 */
package com.vallania.sdk.base.common.mraid.v2;

public final class ChainedCallback implements CloseCallback {
    public final CloseCallback next;

    public ChainedCallback(@SuppressWarnings("unused") MraidAdView owner,
                           CloseCallback previous) {

        this.next = previous;
    }

    public final void onClose() {

        if (next != null) {

            ((ChainedCallback) next).onClose();
        }
    }
}
