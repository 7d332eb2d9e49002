// Stand-in for com.android.billingclient.api.AcknowledgePurchaseResponseListener (Play Billing Library): hears an acknowledgement's answer.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
