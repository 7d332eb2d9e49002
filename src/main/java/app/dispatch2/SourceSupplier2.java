/*
 * Implements a no-argument Kotlin function that, on each invoke, passes the stored tq3 source to
 * one of thirty static tq3 methods chosen by the selector and returns the result as Object.
 * SourceSupplierB, SourceSupplierC and SourceSupplierE have the same shape, and none of the tq3
 * methods called here appears in those three, so reaching a given method needs the right class as
 * well as the right selector.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.tq3;

public final class SourceSupplier2 implements Function0 {

    // Index of the call that invoke() runs.
    public final int selector;

    /**
     * Passed unchanged as the only argument to whichever tq3 method the selector picks; it is
     * never read otherwise.
     */
    public final tq3 source;

    public SourceSupplier2(tq3 source, int selector) {
        this.selector = selector;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Selectors map to methods by position only, e.g. 0 calls E5 but 3 calls B5, so reordering
        // cases changes what existing instances return.
        switch (this.selector) {
            case 0:
                return tq3.E5(this.source);
            case 1:
                return tq3.F5(this.source);
            case 2:
                return tq3.G5(this.source);
            case 3:
                return tq3.B5(this.source);
            case 4:
                return tq3.H(this.source);
            case 5:
                return tq3.C5(this.source);
            case 6:
                return tq3.D5(this.source);
            case 7:
                return tq3.K5(this.source);
            case 8:
                return tq3.t1(this.source);
            case 9:
                return tq3.L5(this.source);
            case 10:
                return tq3.M5(this.source);
            case 11:
                return tq3.H5(this.source);
            case 12:
                return tq3.I5(this.source);
            case 13:
                return tq3.J5(this.source);
            case 14:
                return tq3.N5(this.source);
            case 15:
                return tq3.O5(this.source);
            case 16:
                return tq3.I(this.source);
            case 17:
                return tq3.P5(this.source);
            case 18:
                return tq3.Q5(this.source);
            case 19:
                return tq3.u1(this.source);
            case 20:
                return tq3.R5(this.source);
            case 21:
                return tq3.S5(this.source);
            case 22:
                return tq3.T5(this.source);
            case 23:
                return tq3.U5(this.source);
            case 24:
                return tq3.V5(this.source);
            case 25:
                return tq3.Z5(this.source);
            case 26:
                return tq3.a6(this.source);
            case 27:
                return tq3.b6(this.source);
            case 28:
                return tq3.J(this.source);
            // Selector 29 and every unlisted value fall through to W5.
            default:
                return tq3.W5(this.source);
        }
    }
}
