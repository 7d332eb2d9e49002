/*
 * Kotlin no-argument function holding a tq3 source; invoke hands it to one of thirty static tq3
 * accessors, picked by the selector, and returns whatever that accessor gives back. Results are
 * never stored, so each invoke runs the accessor again, and the Object return type leaves casting
 * to the caller. The set of accessors here differs from those of SourceSupplier2, SourceSupplierC
 * and SourceSupplierE.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.tq3;

public final class SourceSupplierB implements Function0 {

    // Index of the call that invoke() runs.
    public final int selector;

    /**
     * Captured once at construction and forwarded as the sole argument; a null source is passed on
     * unchanged.
     */
    public final tq3 source;

    public SourceSupplierB(tq3 source, int selector) {
        this.selector = selector;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // The selector is just a case position: 0 runs v1 while 10 runs K, so new accessors need
        // new numbers without shifting existing ones.
        switch (this.selector) {
            case 0:
                return tq3.v1(this.source);
            case 1:
                return tq3.X5(this.source);
            case 2:
                return tq3.Y5(this.source);
            case 3:
                return tq3.c6(this.source);
            case 4:
                return tq3.d6(this.source);
            case 5:
                return tq3.e6(this.source);
            case 6:
                return tq3.f6(this.source);
            case 7:
                return tq3.g6(this.source);
            case 8:
                return tq3.h6(this.source);
            case 9:
                return tq3.l6(this.source);
            case 10:
                return tq3.K(this.source);
            case 11:
                return tq3.w1(this.source);
            case 12:
                return tq3.a1(this.source);
            case 13:
                return tq3.m6(this.source);
            case 14:
                return tq3.n6(this.source);
            case 15:
                return tq3.r6(this.source);
            case 16:
                return tq3.s6(this.source);
            case 17:
                return tq3.t6(this.source);
            case 18:
                return tq3.u6(this.source);
            case 19:
                return tq3.v6(this.source);
            case 20:
                return tq3.w6(this.source);
            case 21:
                return tq3.x6(this.source);
            case 22:
                return tq3.y6(this.source);
            case 23:
                return tq3.x1(this.source);
            case 24:
                return tq3.L(this.source);
            case 25:
                return tq3.z6(this.source);
            case 26:
                return tq3.o6(this.source);
            case 27:
                return tq3.p6(this.source);
            case 28:
                return tq3.q6(this.source);
            // Selector 29 and any other unlisted value, negatives included, call i6.
            default:
                return tq3.i6(this.source);
        }
    }
}
