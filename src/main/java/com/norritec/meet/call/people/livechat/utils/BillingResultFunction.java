/*
 * Deferred BillingManager failure notification that carries one BillingResult and picks its target
 * by kind when invoked.
 */
package com.norritec.meet.call.people.livechat.utils;

import com.android.billingclient.api.BillingResult;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class BillingResultFunction implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ BillingManager manager;
    public final /* synthetic */ BillingResult result;

    public /* synthetic */ BillingResultFunction(BillingManager billingManager, BillingResult billingResult, int i) {
        this.kind = i;
        this.manager = billingManager;
        this.result = billingResult;
    }

    @Override
    public final Object invoke() {
        // 0 reports a product-details error, 1 a purchases error and 2 a purchase error. Any other
        // value, including a negative one, reports a setup failure.
        switch (kind) {
            case 0:
                BillingResult billingResult = this.result;
                return BillingManager.notifyProductDetailsError(this.manager, billingResult);
            case 1:
                BillingResult billingResult2 = this.result;
                return BillingManager.notifyPurchasesError(this.manager, billingResult2);
            case 2:
                return BillingManager.notifyPurchaseError(this.manager, this.result);
            default:
                BillingResult billingResult3 = this.result;
                return BillingManager.notifySetupFailed(this.manager, billingResult3);
        }
    }
}
