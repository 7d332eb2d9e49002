/*
 * Kotlin no-argument function that, on each invoke, calls one of three static xm6 methods with the
 * stored source: selector 0 calls b, 1 calls c, and any other value calls a.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.xm6;

public final class SourceSupplierD implements Function0 {

    // Index of the call that invoke() runs.
    public final int selector;

    public final xm6 source;

    public SourceSupplierD(xm6 source, int selector) {
        this.selector = selector;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return xm6.b(this.source);
            case 1:
                return xm6.c(this.source);
            default:
                return xm6.a(this.source);
        }
    }
}
