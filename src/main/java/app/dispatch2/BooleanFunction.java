/*
 * Adapts a c26 owner to a one-argument Kotlin function. The kind, fixed at construction, picks
 * which static c26 helper gets the owner and the argument, and invoke returns that helper's
 * result.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.c26;
import yads.u66;
import yads.zd2;

public final class BooleanFunction implements Function1 {

    public final c26 owner;

    public final int kind;

    public BooleanFunction(c26 _owner, int _kind) {
        this.kind = _kind;
        this.owner = _owner;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                // Unboxing a null argument here throws NullPointerException.
                return c26.a(owner, ((Boolean)p0).booleanValue());
            case 1:
                return c26.a(owner, (zd2)p0);
            case 2:
                return c26.a(owner, (u66)p0);
            default:
                return c26.b(owner, (zd2)p0);
        }
    }
}
