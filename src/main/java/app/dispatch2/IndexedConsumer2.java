/*
 * Captures a target and an int index; each invoke casts the value to pe and hands all three to one
 * of three cj0 methods picked by selector.
 */
package app.dispatch2;

import yads.cj0;
import yads.ne;
import yads.pe;
import yads.tt3;

public final class IndexedConsumer2 implements tt3 {

    // Index of the call that invoke() runs.
    public final int selector;

    public final int index;

    public final ne target;

    public IndexedConsumer2(ne target, int index, int selector) {
        this.selector = selector;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void invoke(Object obj) {
        // Selector 0 runs cj0.b and 1 runs cj0.a, so the number does not follow the method letter;
        // anything else runs cj0.c.
        switch (this.selector) {
            case 0:
                cj0.b(this.target, this.index, (pe) obj);
                return;
            case 1:
                cj0.a(this.target, this.index, (pe) obj);
                return;
            default:
                cj0.c(this.target, this.index, (pe) obj);
                return;
        }
    }
}
