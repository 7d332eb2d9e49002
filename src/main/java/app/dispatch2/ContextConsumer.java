/*
 * Captures a target, a context and a callback, then on each invoke forwards them with the incoming
 * value, cast to pe, to one of three cj0 methods chosen by the selector.
 */
package app.dispatch2;

import yads.cj0;
import yads.cu3;
import yads.ne;
import yads.pe;
import yads.r04;
import yads.tt3;

public final class ContextConsumer implements tt3 {

    // Index of the call that invoke() runs.
    public final int selector;

    public final cu3 context;

    public final r04 callback;

    public final ne target;

    public ContextConsumer(ne target, cu3 context, r04 callback, int selector) {
        this.selector = selector;
        this.target = target;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void invoke(Object obj) {
        // The pe cast is on every branch, so a value of another type throws ClassCastException;
        // selectors other than 0 and 1 run cj0.a.
        switch (this.selector) {
            case 0:
                cj0.c(this.target, this.context, this.callback, (pe) obj);
                return;
            case 1:
                cj0.b(this.target, this.context, this.callback, (pe) obj);
                return;
            default:
                cj0.a(this.target, this.context, this.callback, (pe) obj);
                return;
        }
    }
}
