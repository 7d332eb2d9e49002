/*
 * Adapts a kn5 target into a one-argument Kotlin function that takes a Boolean. Kind 0 forwards to
 * kn5.a and any other kind to kn5.b, and invoke returns whatever that call returns.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.kn5;

public final class BooleanFunction2 implements Function1 {

    public final int kind;
    public final kn5 target;


    @Override
    public final Object invoke(Object obj) {
        int i = kind;
        // The argument is unboxed first, so a null or non-Boolean argument throws before either
        // helper is called.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                return kn5.a(this.target, booleanValue);
            default:
                return kn5.b(this.target, booleanValue);
        }
    }

    public BooleanFunction2(kn5 target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
