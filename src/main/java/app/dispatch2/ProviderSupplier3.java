/*
 * Exposes 30 static calls on tq3 as a Kotlin Function0, each given the tq3 instance passed at
 * construction. The tag picks the call once per instance and cannot change afterwards, so one
 * provider object can sit behind many suppliers that differ only in tag. Each invoke reads the
 * final field and calls the target again, and this class neither caches nor checks the result.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.tq3;

public final class ProviderSupplier3 implements Function0 {
    /**
     * Values 0 to 28 have their own case, and any other value, negatives included, reaches the
     * default.
     */
    public final int $tag;
    /**
     * Forwarded as the sole argument to every branch. A null here is passed on, and what happens
     * next is up to the callee.
     */
    public final yads.tq3 $provider;

    public ProviderSupplier3(yads.tq3 provider, int id) {
        $tag = id;
        this.$provider = provider;
    }

    @Override
    public final Object invoke() {
        // Cases are ordered by tag, not by method name, so neighbouring tags can reach
        // unrelated-looking methods: tag 0 calls o9, tag 1 M1, tag 10 b0 and tag 21 O4. Callers
        // choose the tag, so editing an existing case changes what every instance built with that
        // tag returns, and a new target needs a fresh tag.
        switch ($tag) {
            case 0: {
                yads.tq3 provider = $provider;
                return tq3.o9(provider);
            }
            case 1: {
                yads.tq3 provider = $provider;
                return tq3.M1(provider);
            }
            case 2: {
                yads.tq3 provider = $provider;
                return tq3.p9(provider);
            }
            case 3: {
                yads.tq3 provider = $provider;
                return tq3.q9(provider);
            }
            case 4: {
                yads.tq3 provider = $provider;
                return tq3.u9(provider);
            }
            case 5: {
                yads.tq3 provider = $provider;
                return tq3.v9(provider);
            }
            case 6: {
                yads.tq3 provider = $provider;
                return tq3.w9(provider);
            }
            case 7: {
                yads.tq3 provider = $provider;
                return tq3.x9(provider);
            }
            case 8: {
                yads.tq3 provider = $provider;
                return tq3.y9(provider);
            }
            case 9: {
                yads.tq3 provider = $provider;
                return tq3.z9(provider);
            }
            case 10: {
                yads.tq3 provider = $provider;
                return tq3.b0(provider);
            }
            case 11: {
                yads.tq3 provider = $provider;
                return tq3.r9(provider);
            }
            case 12: {
                yads.tq3 provider = $provider;
                return tq3.N1(provider);
            }
            case 13: {
                yads.tq3 provider = $provider;
                return tq3.s9(provider);
            }
            case 14: {
                yads.tq3 provider = $provider;
                return tq3.t9(provider);
            }
            case 15: {
                yads.tq3 provider = $provider;
                return tq3.A9(provider);
            }
            case 16: {
                yads.tq3 provider = $provider;
                return tq3.B9(provider);
            }
            case 17: {
                yads.tq3 provider = $provider;
                return tq3.C9(provider);
            }
            case 18: {
                yads.tq3 provider = $provider;
                return tq3.D9(provider);
            }
            case 19: {
                yads.tq3 provider = $provider;
                return tq3.E9(provider);
            }
            case 20: {
                yads.tq3 provider = $provider;
                return tq3.F9(provider);
            }
            case 21: {
                yads.tq3 provider = $provider;
                return tq3.O4(provider);
            }
            case 22: {
                yads.tq3 provider = $provider;
                return tq3.c0(provider);
            }
            case 23: {
                yads.tq3 provider = $provider;
                return tq3.O1(provider);
            }
            case 24: {
                yads.tq3 provider = $provider;
                return tq3.f1(provider);
            }
            case 25: {
                yads.tq3 provider = $provider;
                return tq3.P4(provider);
            }
            case 26: {
                yads.tq3 provider = $provider;
                return tq3.Q4(provider);
            }
            case 27: {
                yads.tq3 provider = $provider;
                return tq3.G9(provider);
            }
            case 28: {
                yads.tq3 provider = $provider;
                return tq3.H9(provider);
            }
            // Tag 29 and every unmatched value call I9, so a mistyped tag yields I9's result
            // instead of failing.
            default: {
                yads.tq3 provider = $provider;
                return tq3.I9(provider);
            }
        }
    }
}
