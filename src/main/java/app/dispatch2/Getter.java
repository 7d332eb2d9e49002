/*
 * ValueProvider whose get() reads through a stored target. Kind 0 needs a bo1 and calls bo1.e; any
 * other kind needs an an2 and calls wo5.a. A target of the wrong type fails with
 * ClassCastException when get() runs, not at construction.
 */
package app.dispatch2;

import provider.ValueProvider;

import yads.an2;
import yads.bo1;
import yads.wo5;

public final class Getter implements ValueProvider {

    public final int kind;
    public final Object target;


    public Getter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // provider.ValueProvider
    public final Object get() {

        switch (this.kind) {
            case 0:
                return bo1.e((bo1) this.target);
            default:
                return wo5.a((an2) this.target);
        }
    }
}
