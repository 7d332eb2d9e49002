/*
 * Runs a stored Function0 when run() is called by handing it to one of three static helpers,
 * chosen by the kind fixed at construction. The runnable never invokes the action itself.
 */
package app.dispatch2;

import com.norritec.meet.call.people.livechat.utils.BillingManager;

import kotlin.jvm.functions.Function0;

import yads.d46;

public final class ActionRunnable implements Runnable {

    public final int kind;
    public final Function0 action;


    public ActionRunnable(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    @Override
    public final void run() {

        // Only kinds 0 and 1 pick their own helper. Every other value, negatives included, reaches
        // the BillingManager notify block.
        switch (this.kind) {
            case 0:
                d46.b(this.action);
                return;
            case 1:
                com.vungle.ads.internal.util.y_2.b(this.action);
                return;
            default:
                BillingManager.runNotifyBlock(this.action);
                return;
        }
    }
}
