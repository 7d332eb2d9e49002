/*
 * Function over an sx5 owner that takes a Long: kind 0 calls sx5.a, and other kinds call sx5.b.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.sx5;

public final class LongFunction implements Function1 {

    public final sx5 owner;

    public final int kind;

    public LongFunction(sx5 _owner, int _kind) {
        this.kind = _kind;
        this.owner = _owner;
    }

    @Override
    public final Object invoke(Object p0) {
        int _kind = kind;
        // Unboxing happens before the switch, so a null or non-Long argument fails for every kind.
        long k = ((Long)p0).longValue();
        switch (_kind) {
            case 0:
                return sx5.a(owner, k);
            default:
                return sx5.b(owner, k);
        }
    }
}
