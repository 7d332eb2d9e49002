/*
 * A Function1 over Long that unboxes its argument and passes it, with two captured values, to d22.
 * Selector 0 calls d22.a and any other value calls d22.b.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.d22;
import yads.s22;

/*
 * Long-specialized lambda-callsite dispatcher (group A) with two
 * captured values.
 */
public final class LongDispatchA implements Function1 {
    public final int selector;
    public final s22 firstSource;
    public final d22 secondSource;

    public LongDispatchA(s22 firstSource, d22 secondSource, int selector) {
        this.selector = selector;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
    }

    @Override
    public final Object invoke(java.lang.Object p1) {
        int selector = this.selector;
        // A non-Long argument fails here with ClassCastException. A null passes the cast but
        // throws NullPointerException when it is unboxed in either branch.
        Long l = (Long) p1;
        switch (selector) {
            case 0:
                {
                    long longValue = l;
                    return d22.a(firstSource, secondSource, longValue);
                }
            default:
                {
                    long longValue = l;
                    return d22.b(firstSource, secondSource, longValue);
                }
        }
    }
}
