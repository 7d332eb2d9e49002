/*
 * A Function1 over Long that unboxes its argument and passes it, with a captured s22 and in5, to
 * d22. The mapping is the opposite of LongDispatchA: selector 0 calls d22.b and every other value
 * calls d22.a.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.d22;
import yads.in5;
import yads.s22;

/*
 * Long-specialized lambda-callsite dispatcher (group B) with two
 * captured values.
 */
public final class LongDispatchB implements Function1 {
    public final int selector;
    public final s22 firstSource;
    public final in5 secondSource;

    public LongDispatchB(s22 firstSource, in5 secondSource, int selector) {
        this.selector = selector;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
    }

    @Override
    public final Object invoke(java.lang.Object p1) {
        int selector = this.selector;
        // Anything but a Long throws ClassCastException here, and a null throws
        // NullPointerException when it is unboxed below.
        Long l = (Long) p1;
        switch (selector) {
            case 0:
                {
                    long longValue = l;
                    return d22.b(firstSource, secondSource, longValue);
                }
            default:
                {
                    long longValue = l;
                    return d22.a(firstSource, secondSource, longValue);
                }
        }
    }
}
