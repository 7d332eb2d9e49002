// Stand-in for com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener (ironSource SDK): how a custom adapter reports a failed load.
package com.ironsource.mediationsdk.adunit.adapter.internal.listener;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

public interface AdapterAdListener {
    void onAdLoadFailed(AdapterErrorType type, int code, String message);
}
