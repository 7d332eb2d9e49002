/*
 * Captures a target and a boolean flag; each invoke casts the value to pe and passes all three to
 * one of three cj0 methods picked by selector.
 */
package app.dispatch2;

import yads.cj0;
import yads.ne;
import yads.pe;
import yads.tt3;

public final class FlagConsumer implements tt3 {

    // Index of the call that invoke() runs.
    public final int selector;

    public final boolean flag;

    public final ne target;

    public FlagConsumer(int selector, ne target, boolean flag) {
        this.selector = selector;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.selector) {
            case 0:
                cj0.a(this.target, this.flag, (pe) obj);
                return;
            case 1:
                cj0.b(this.target, this.flag, (pe) obj);
                return;
            // Every selector other than 0 and 1, negatives included, runs cj0.c.
            default:
                cj0.c(this.target, this.flag, (pe) obj);
                return;
        }
    }
}
