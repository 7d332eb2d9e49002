/*
 * Deferred call that delivers a stored BillingResult and purchase list to one of two
 * BillingManager notifications when invoked. The result and list references are captured at
 * construction, so the notification receives whatever those references point to when invoke runs.
 */
package com.norritec.meet.call.people.livechat.utils;

import com.android.billingclient.api.BillingResult;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class BillingPurchasesFunction implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ BillingManager manager;
    public final /* synthetic */ List purchases;
    public final /* synthetic */ BillingResult result;

    public /* synthetic */ BillingPurchasesFunction(BillingManager billingManager, BillingResult billingResult, List list, int i) {
        this.kind = i;
        this.manager = billingManager;
        this.result = billingResult;
        this.purchases = list;
    }

    @Override
    public final Object invoke() {
        // 0 notifies about queried purchases, and any other kind notifies about purchase updates.
        // The locals only copy the fields before the call.
        switch (kind) {
            case 0:
                BillingResult billingResult = this.result;
                List list = this.purchases;
                return BillingManager.notifyQueriedPurchasesUpdated(this.manager, billingResult, list);
            default:
                BillingResult billingResult2 = this.result;
                List list2 = this.purchases;
                return BillingManager.notifyPurchasesUpdated(this.manager, billingResult2, list2);
        }
    }
}
