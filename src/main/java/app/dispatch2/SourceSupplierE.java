/*
 * Implements a no-argument Kotlin function over a tq3 source: invoke forwards the source to one of
 * thirty static tq3 methods, selected by the constructor's selector, and returns its result
 * untyped. Together with SourceSupplier2, SourceSupplierB and SourceSupplierC it spreads tq3
 * accessors over four classes, each with explicit cases 0 to 28 and a catch-all default.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.tq3;

public final class SourceSupplierE implements Function0 {

    // Index of the call that invoke() runs.
    public final int selector;

    /**
     * Fixed at construction and passed untouched to the chosen method; the class never reads it
     * itself.
     */
    public final tq3 source;

    public SourceSupplierE(tq3 source, int selector) {
        this.selector = selector;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Position decides the call: 6 runs e7 while 10 runs b7, so the letters do not track the
        // selector and cases must not be renumbered.
        switch (this.selector) {
            case 0:
                return tq3.W6(this.source);
            case 1:
                return tq3.O(this.source);
            case 2:
                return tq3.X6(this.source);
            case 3:
                return tq3.Y6(this.source);
            case 4:
                return tq3.Z6(this.source);
            case 5:
                return tq3.a7(this.source);
            case 6:
                return tq3.e7(this.source);
            case 7:
                return tq3.A1(this.source);
            case 8:
                return tq3.f7(this.source);
            case 9:
                return tq3.g7(this.source);
            case 10:
                return tq3.b7(this.source);
            case 11:
                return tq3.c7(this.source);
            case 12:
                return tq3.d7(this.source);
            case 13:
                return tq3.P(this.source);
            case 14:
                return tq3.h7(this.source);
            case 15:
                return tq3.i7(this.source);
            case 16:
                return tq3.j7(this.source);
            case 17:
                return tq3.k7(this.source);
            case 18:
                return tq3.B1(this.source);
            case 19:
                return tq3.l7(this.source);
            case 20:
                return tq3.m7(this.source);
            case 21:
                return tq3.q7(this.source);
            case 22:
                return tq3.r7(this.source);
            case 23:
                return tq3.s7(this.source);
            case 24:
                return tq3.n7(this.source);
            case 25:
                return tq3.Q(this.source);
            case 26:
                return tq3.o7(this.source);
            case 27:
                return tq3.p7(this.source);
            case 28:
                return tq3.t7(this.source);
            // Selector 29 and all unlisted values fall to C1.
            default:
                return tq3.C1(this.source);
        }
    }
}
