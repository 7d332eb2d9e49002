// Stand-in for com.android.billingclient.api.BillingClientStateListener (Play Billing Library): hears the connection's setup and loss.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
