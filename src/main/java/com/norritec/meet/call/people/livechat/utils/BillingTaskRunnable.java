/*
 * Runnable that acts on the held BillingManager. Kind 0 queries purchases immediately, and any
 * other kind runs sleepAndReconnect.
 */
package com.norritec.meet.call.people.livechat.utils;

public final /* synthetic */ class BillingTaskRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ BillingManager manager;

    public /* synthetic */ BillingTaskRunnable(BillingManager billingManager, int i) {
        this.kind = i;
        this.manager = billingManager;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BillingManager.queryPurchasesNow(this.manager);
                return;
            default:
                BillingManager.sleepAndReconnect(this.manager);
                return;
        }
    }
}
