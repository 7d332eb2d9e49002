/*
 * Captures a target, an int and a long; invoke casts the value to pe and calls a cj0.a overload
 * whose argument order depends on which constructor ran.
 */
package app.dispatch2;

import yads.cj0;
import yads.ne;
import yads.pe;
import yads.tt3;

public final class ValueConsumer implements tt3 {

    // 0 when built with (int, long), 1 when built with (long, int).
    public final int selector;

    public final int index;

    public final long value;

    public final ne target;

    /**
     * Passing two int literals, as in (t, 2, 5), matches both constructors by widening and fails
     * to compile, so one argument must be a long.
     */
    public ValueConsumer(ne target, int index, long value) {
        this.selector = 0;
        this.target = target;
        this.index = index;
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.selector) {
            case 0:
                cj0.a(this.target, this.index, this.value, (pe) obj);
                return;
            default:
                cj0.a(this.target, this.value, this.index, (pe) obj);
                return;
        }
    }

    public ValueConsumer(ne target, long value, int index) {
        this.selector = 1;
        this.target = target;
        this.value = value;
        this.index = index;
    }
}
