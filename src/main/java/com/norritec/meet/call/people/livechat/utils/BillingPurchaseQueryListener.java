/*
 * Receives the result of a purchases query and forwards it, with the captured callback and client,
 * to one of two BillingUtils handlers.
 */
package com.norritec.meet.call.people.livechat.utils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class BillingPurchaseQueryListener implements PurchasesResponseListener {
    /**
     * The caller picks this at construction. 0 handles purchases by product id, and any other
     * value handles subscription purchases.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ Function1 callback;
    public final /* synthetic */ BillingClient client;

    public /* synthetic */ BillingPurchaseQueryListener(Function1 function1, BillingClient billingClient, int i) {
        this.kind = i;
        this.callback = function1;
        this.client = billingClient;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        switch (kind) {
            case 0:
                // Both branches pass the callback first, then the client, then the result and list
                // exactly as the query returned them.
                BillingUtils.onProductIdPurchasesReceived(this.callback, this.client, billingResult, list);
                return;
            default:
                BillingUtils.onSubscriptionPurchasesReceived(this.callback, this.client, billingResult, list);
                return;
        }
    }
}
