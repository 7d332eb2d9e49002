/*
 * Function1 that binds three fixed values and passes them, followed by the incoming argument, to
 * one of four static jk1 methods chosen by kind. It returns that method's result unchanged.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.as2;
import yads.bn1;
import yads.fs2;
import yads.jk1;

public final class ChainedMapper implements Function1 {

    public final int kind;
    public final bn1 owner;
    public final as2 input;
    public final fs2 state;


    /**
     * The kind is the last constructor argument but is stored first, and it never changes
     * afterwards.
     */
    public ChainedMapper(bn1 bn1Var, as2 as2Var, fs2 fs2Var, int i) {
        this.kind = i;
        this.owner = bn1Var;
        this.input = as2Var;
        this.state = fs2Var;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {

        // Kinds 0 to 2 map to b, a and d. All other values map to c.
        switch (this.kind) {
            case 0:
                return jk1.b(this.owner, this.input, this.state, obj);
            case 1:
                return jk1.a(this.owner, this.input, this.state, obj);
            case 2:
                return jk1.d(this.owner, this.input, this.state, obj);
            default:
                return jk1.c(this.owner, this.input, this.state, obj);
        }
    }
}
