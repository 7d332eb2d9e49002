/*
 * Wraps a tq3 source in a no-argument Kotlin function whose invoke calls one of thirty static tq3
 * methods on it, chosen by the selector fixed at construction. It pairs with SourceSupplier2,
 * SourceSupplierB and SourceSupplierE, which cover other tq3 methods with the same switch shape.
 * The result comes back as a plain Object and is recomputed on each call.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.tq3;

public final class SourceSupplierC implements Function0 {

    // Index of the call that invoke() runs.
    public final int selector;

    /**
     * Stored as given and used only as the argument of the selected tq3 method; a null source
     * reaches that method unchanged.
     */
    public final tq3 source;

    public SourceSupplierC(tq3 source, int selector) {
        this.selector = selector;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Case numbers are positions unrelated to method names: 19 calls d and 26 calls m amid the
        // letter-and-digit names.
        switch (this.selector) {
            case 0:
                return tq3.j6(this.source);
            case 1:
                return tq3.k6(this.source);
            case 2:
                return tq3.A6(this.source);
            case 3:
                return tq3.B6(this.source);
            case 4:
                return tq3.y1(this.source);
            case 5:
                return tq3.C6(this.source);
            case 6:
                return tq3.M(this.source);
            case 7:
                return tq3.D6(this.source);
            case 8:
                return tq3.E6(this.source);
            case 9:
                return tq3.F6(this.source);
            case 10:
                return tq3.G6(this.source);
            case 11:
                return tq3.H6(this.source);
            case 12:
                return tq3.I6(this.source);
            case 13:
                return tq3.J6(this.source);
            case 14:
                return tq3.K6(this.source);
            case 15:
                return tq3.z1(this.source);
            case 16:
                return tq3.L6(this.source);
            case 17:
                return tq3.P6(this.source);
            case 18:
                return tq3.N(this.source);
            case 19:
                return tq3.d(this.source);
            case 20:
                return tq3.Q6(this.source);
            case 21:
                return tq3.R6(this.source);
            case 22:
                return tq3.M6(this.source);
            case 23:
                return tq3.N6(this.source);
            case 24:
                return tq3.O6(this.source);
            case 25:
                return tq3.S6(this.source);
            case 26:
                return tq3.m(this.source);
            case 27:
                return tq3.T6(this.source);
            case 28:
                return tq3.U6(this.source);
            // Selector 29 and every other unlisted value run V6.
            default:
                return tq3.V6(this.source);
        }
    }
}
