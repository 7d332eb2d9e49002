/*
 * ut5 supplier that returns bl.a or bl.b applied to a stored int.
 */
package app.dispatch2;

import yads.bl;
import yads.ut5;

public final class ValueSupplier3 implements ut5 {

    public final int kind;
    public final int value;

    /**
     * The stored value comes first and the kind second, the reverse of the field order. For
     * example, ValueSupplier3(5, 0) returns bl.a(5).
     */
    public ValueSupplier3(int i, int i2) {
        this.kind = i2;
        this.value = i;
    }

    @Override // yads.ut5
    public final Object get() {

        switch (this.kind) {
            case 0:
                return bl.a(this.value);
            default:
                return bl.b(this.value);
        }
    }
}
