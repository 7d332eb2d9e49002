/*
 * Function0 that binds a qm6 target and a string, and returns qm6.a or qm6.b for them depending on
 * kind.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.qm6;

public final class StringSupplier implements Function0 {

    public final int kind;
    public final qm6 target;
    public final String value;


    public StringSupplier(qm6 qm6Var, String str, int i) {
        this.kind = i;
        this.target = qm6Var;
        this.value = str;
    }

    @Override
    public final Object invoke() {

        // Kind 0 selects a; any other value selects b. Both fields are fixed at construction, so
        // every call uses the same pair.
        switch (this.kind) {
            case 0:
                return qm6.a(this.target, this.value);
            default:
                return qm6.b(this.target, this.value);
        }
    }
}
