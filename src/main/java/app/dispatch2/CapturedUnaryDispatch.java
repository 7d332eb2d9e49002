/*
 * A Function1 that holds four captured values and a selector. On invoke it hands all four, in
 * field order, together with its own argument to a static method of ii1, and returns that method's
 * result unchanged.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.fs2;
import yads.ii1;
import yads.yi1;
import yads.zh1;

/*
 * Unary-specialized lambda-callsite dispatcher (group C) with four
 * captured values.
 */
public final class CapturedUnaryDispatch implements Function1 {
    public final int selector;
    public final ii1 firstSource;
    public final yi1 secondSource;
    public final zh1 firstHandler;
    public final fs2 secondHandler;

    public CapturedUnaryDispatch(ii1 firstSource, yi1 secondSource, zh1 firstHandler, fs2 secondHandler, int selector) {
        this.selector = selector;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
    }

    @Override
    public final Object invoke(Object p1) {
        // Only selector 0 picks ii1.a; every other value, including 1 or a negative number, falls
        // through to ii1.b.
        switch (selector) {
            case 0:
                return ii1.a(firstSource, secondSource, firstHandler, secondHandler, p1);
            default:
                return ii1.b(firstSource, secondSource, firstHandler, secondHandler, p1);
        }
    }
}
