/*
 * Purchases-query listener that hands the query result, together with the captured client,
 * callback and BillingUtils instance, to one of two BillingUtils handlers.
 */
package com.norritec.meet.call.people.livechat.utils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class BillingPurchasesListener implements PurchasesResponseListener {
    /**
     * 0 selects onPurchasesReceived and any other value selects onBasePlanPurchasesReceived. The
     * value is fixed for the object's lifetime.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ BillingClient client;
    public final /* synthetic */ Function1 callback;
    public final /* synthetic */ BillingUtils utils;

    public /* synthetic */ BillingPurchasesListener(BillingClient billingClient, Function1 function1, BillingUtils billingUtils, int i) {
        this.kind = i;
        this.client = billingClient;
        this.callback = function1;
        this.utils = billingUtils;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        switch (kind) {
            case 0:
                // Both branches use the same argument order: client, callback and utils, followed
                // by the BillingResult and list from the query.
                BillingUtils.onPurchasesReceived(this.client, this.callback, this.utils, billingResult, list);
                return;
            default:
                BillingUtils.onBasePlanPurchasesReceived(this.client, this.callback, this.utils, billingResult, list);
                return;
        }
    }
}
