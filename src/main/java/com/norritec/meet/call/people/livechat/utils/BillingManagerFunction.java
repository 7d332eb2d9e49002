/*
 * Zero-argument function that, when invoked, runs one of two BillingManager notifications for the
 * held manager and returns that call's result.
 */
package com.norritec.meet.call.people.livechat.utils;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class BillingManagerFunction implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ BillingManager manager;

    public /* synthetic */ BillingManagerFunction(BillingManager billingManager, int i) {
        this.kind = i;
        this.manager = billingManager;
    }

    @Override
    public final Object invoke() {
        // The caller supplies kind. 0 notifies a canceled purchase, and every other value notifies
        // that setup finished.
        switch (kind) {
            case 0:
                return BillingManager.notifyPurchaseCanceled(this.manager);
            default:
                return BillingManager.notifySetupFinished(this.manager);
        }
    }
}
