/*
 * Wraps one of 30 static calls on tq3 as a Kotlin Function0, and each call takes the tq3 instance
 * given to the constructor. The tag is fixed per instance and picks the call, so one stored tq3
 * can back many suppliers that differ only by tag. invoke reads the field on every call and passes
 * it on. It keeps no result of its own, so whether repeated calls yield the same object depends on
 * the callee.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.tq3;

public final class FactorySupplier implements Function0 {
    /**
     * Selects the target in invoke: values 0 to 28 have their own case, and every other value
     * shares the default.
     */
    public final int $tag;
    /**
     * Passed unchanged as the only argument to every target, and the constructor does not check it
     * for null.
     */
    public final yads.tq3 $factory;

    public FactorySupplier(yads.tq3 factory, int id) {
        $tag = id;
        this.$factory = factory;
    }

    @Override
    public final Object invoke() {
        // The case order does not follow method names: tag 8 calls S1 and tag 15 calls f, in
        // between neighbours from the ...a and ...0 groups. Callers fix the tag when they
        // construct an instance, so changing an existing case changes what those instances return,
        // and a new target needs an unused tag.
        switch ($tag) {
            case 0: {
                yads.tq3 f = $factory;
                return tq3.f0(f);
            }
            case 1: {
                yads.tq3 f = $factory;
                return tq3.ia(f);
            }
            case 2: {
                yads.tq3 f = $factory;
                return tq3.ja(f);
            }
            case 3: {
                yads.tq3 f = $factory;
                return tq3.ka(f);
            }
            case 4: {
                yads.tq3 f = $factory;
                return tq3.la(f);
            }
            case 5: {
                yads.tq3 f = $factory;
                return tq3.ma(f);
            }
            case 6: {
                yads.tq3 f = $factory;
                return tq3.na(f);
            }
            case 7: {
                yads.tq3 f = $factory;
                return tq3.oa(f);
            }
            case 8: {
                yads.tq3 f = $factory;
                return tq3.S1(f);
            }
            case 9: {
                yads.tq3 f = $factory;
                return tq3.pa(f);
            }
            case 10: {
                yads.tq3 f = $factory;
                return tq3.qa(f);
            }
            case 11: {
                yads.tq3 f = $factory;
                return tq3.ra(f);
            }
            case 12: {
                yads.tq3 f = $factory;
                return tq3.g0(f);
            }
            case 13: {
                yads.tq3 f = $factory;
                return tq3.sa(f);
            }
            case 14: {
                yads.tq3 f = $factory;
                return tq3.h0(f);
            }
            case 15: {
                yads.tq3 f = $factory;
                return tq3.f(f);
            }
            case 16: {
                yads.tq3 f = $factory;
                return tq3.i0(f);
            }
            case 17: {
                yads.tq3 f = $factory;
                return tq3.j0(f);
            }
            case 18: {
                yads.tq3 f = $factory;
                return tq3.k0(f);
            }
            case 19: {
                yads.tq3 f = $factory;
                return tq3.T1(f);
            }
            case 20: {
                yads.tq3 f = $factory;
                return tq3.l0(f);
            }
            case 21: {
                yads.tq3 f = $factory;
                return tq3.m0(f);
            }
            case 22: {
                yads.tq3 f = $factory;
                return tq3.n0(f);
            }
            case 23: {
                yads.tq3 f = $factory;
                return tq3.o0(f);
            }
            case 24: {
                yads.tq3 f = $factory;
                return tq3.p0(f);
            }
            case 25: {
                yads.tq3 f = $factory;
                return tq3.q0(f);
            }
            case 26: {
                yads.tq3 f = $factory;
                return tq3.r0(f);
            }
            case 27: {
                yads.tq3 f = $factory;
                return tq3.g(f);
            }
            case 28: {
                yads.tq3 f = $factory;
                return tq3.s0(f);
            }
            // Tag 29 and any other value outside 0 to 28, negatives included, end here and call
            // t0.
            default: {
                yads.tq3 f = $factory;
                return tq3.t0(f);
            }
        }
    }
}
