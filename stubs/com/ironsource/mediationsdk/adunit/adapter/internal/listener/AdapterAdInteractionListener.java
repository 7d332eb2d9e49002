// Stand-in for com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener (ironSource SDK): how a custom adapter reports a failed show.
package com.ironsource.mediationsdk.adunit.adapter.internal.listener;

public interface AdapterAdInteractionListener {
    void onAdShowFailed(int code, String message);
}
