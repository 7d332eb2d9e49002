/*
 * Works like ChainedMapper but takes an ek1 as the middle value, so its calls resolve to the jk1
 * overloads that accept ek1. Only two targets exist here.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.bn1;
import yads.ek1;
import yads.fs2;
import yads.jk1;

public final class ChainedMapper2 implements Function1 {

    public final int kind;
    public final bn1 owner;
    public final ek1 input;
    public final fs2 state;


    public ChainedMapper2(bn1 bn1Var, ek1 ek1Var, fs2 fs2Var, int i) {
        this.kind = i;
        this.owner = bn1Var;
        this.input = ek1Var;
        this.state = fs2Var;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {

        // Kind 0 calls b. Any other kind calls a, with the same four arguments in the same order.
        switch (this.kind) {
            case 0:
                return jk1.b(this.owner, this.input, this.state, obj);
            default:
                return jk1.a(this.owner, this.input, this.state, obj);
        }
    }
}
