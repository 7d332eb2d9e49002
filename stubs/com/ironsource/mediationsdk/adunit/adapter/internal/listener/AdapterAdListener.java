// Stand-in for com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener (ironSource SDK): how a custom adapter reports a load's result.
package com.ironsource.mediationsdk.adunit.adapter.internal.listener;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

public interface AdapterAdListener {
    /** A load succeeded; banner listeners take the view through their own overload instead. */
    default void onAdLoadSuccess() {
    }

    void onAdLoadFailed(AdapterErrorType type, int code, String message);
}
