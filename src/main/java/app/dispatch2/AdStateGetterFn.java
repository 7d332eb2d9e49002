/*
 * Wraps thirty static accessors on tq3 behind the zero-argument Kotlin Function0 interface, so a
 * caller can hold one of these reads and run it later. The constructor fixes both the accessor,
 * chosen by an integer, and the tq3 instance it will receive. Each invoke forwards to that
 * accessor and returns its result unchanged.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.tq3;

public final class AdStateGetterFn implements Function0 {
    /**
     * Selector fixed at construction. Values 0 through 28 pick a specific accessor, and every
     * other value, negative or larger, picks the one in the default branch.
     */
    public final int kind;
    /**
     * Passed as the only argument on every call. It is stored as given, with no null check here.
     */
    public final tq3 source;

    public AdStateGetterFn(tq3 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached, so each invoke repeats the call and reflects whatever the accessor
        // returns at that moment; for example, kind 5 calls tq3.q1(source).
        switch (kind) {
            case 0:
                return tq3.c5(source);
            case 1:
                return tq3.d5(source);
            case 2:
                return tq3.e5(source);
            case 3:
                return tq3.f5(source);
            case 4:
                return tq3.g5(source);
            case 5:
                return tq3.q1(source);
            case 6:
                return tq3.h5(source);
            case 7:
                return tq3.i5(source);
            case 8:
                return tq3.j5(source);
            case 9:
                return tq3.k5(source);
            case 10:
                return tq3.F(source);
            case 11:
                return tq3.l5(source);
            case 12:
                return tq3.m5(source);
            case 13:
                return tq3.n5(source);
            case 14:
                return tq3.o5(source);
            case 15:
                return tq3.p5(source);
            case 16:
                return tq3.r1(source);
            case 17:
                return tq3.q5(source);
            case 18:
                return tq3.r5(source);
            case 19:
                return tq3.v5(source);
            case 20:
                return tq3.w5(source);
            case 21:
                return tq3.x5(source);
            case 22:
                return tq3.G(source);
            case 23:
                return tq3.y5(source);
            case 24:
                return tq3.z5(source);
            case 25:
                return tq3.A5(source);
            case 26:
                return tq3.s5(source);
            case 27:
                return tq3.s1(source);
            case 28:
                return tq3.t5(source);
            // Reached for kind 29 and for any out-of-range kind such as -1 or 100, so a wrong
            // selector never throws here but reads u5 instead.
            default:
                return tq3.u5(source);
        }
    }
}
