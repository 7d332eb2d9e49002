/*
 * Presents one of 30 static calls on tq3 as a Kotlin Function0, each receiving the tq3 instance
 * stored at construction. The tag is final, so an instance always runs the same call, and many
 * instances can share one tq3 while differing only by tag. Every invoke reads the field and runs
 * the call again, with no caching or checking of the returned object here.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.tq3;

public final class TrackSupplier implements Function0 {
    /**
     * Cases 0 to 28 are explicit, and every other value, negative ones included, takes the
     * default.
     */
    public final int $tag;
    /**
     * Handed unchanged to whichever target runs, and the constructor performs no null check.
     */
    public final yads.tq3 $track;

    public TrackSupplier(yads.tq3 track, int id) {
        $tag = id;
        this.$track = track;
    }

    @Override
    public final Object invoke() {
        // Most tags follow the runs A0 to H0, J0 to R0 and S0 to X0, but a few break them: tag 0
        // calls o, 9 h, 11 U1, 21 i and 22 V1. Callers select by number, so moving a call to
        // another tag changes the result of every instance built with the old tag.
        switch ($tag) {
            case 0: {
                yads.tq3 t = $track;
                return tq3.o(t);
            }
            case 1: {
                yads.tq3 t = $track;
                return tq3.A0(t);
            }
            case 2: {
                yads.tq3 t = $track;
                return tq3.B0(t);
            }
            case 3: {
                yads.tq3 t = $track;
                return tq3.C0(t);
            }
            case 4: {
                yads.tq3 t = $track;
                return tq3.D0(t);
            }
            case 5: {
                yads.tq3 t = $track;
                return tq3.E0(t);
            }
            case 6: {
                yads.tq3 t = $track;
                return tq3.F0(t);
            }
            case 7: {
                yads.tq3 t = $track;
                return tq3.G0(t);
            }
            case 8: {
                yads.tq3 t = $track;
                return tq3.H0(t);
            }
            case 9: {
                yads.tq3 t = $track;
                return tq3.h(t);
            }
            case 10: {
                yads.tq3 t = $track;
                return tq3.I0(t);
            }
            case 11: {
                yads.tq3 t = $track;
                return tq3.U1(t);
            }
            case 12: {
                yads.tq3 t = $track;
                return tq3.J0(t);
            }
            case 13: {
                yads.tq3 t = $track;
                return tq3.K0(t);
            }
            case 14: {
                yads.tq3 t = $track;
                return tq3.L0(t);
            }
            case 15: {
                yads.tq3 t = $track;
                return tq3.M0(t);
            }
            case 16: {
                yads.tq3 t = $track;
                return tq3.N0(t);
            }
            case 17: {
                yads.tq3 t = $track;
                return tq3.O0(t);
            }
            case 18: {
                yads.tq3 t = $track;
                return tq3.P0(t);
            }
            case 19: {
                yads.tq3 t = $track;
                return tq3.Q0(t);
            }
            case 20: {
                yads.tq3 t = $track;
                return tq3.R0(t);
            }
            case 21: {
                yads.tq3 t = $track;
                return tq3.i(t);
            }
            case 22: {
                yads.tq3 t = $track;
                return tq3.V1(t);
            }
            case 23: {
                yads.tq3 t = $track;
                return tq3.S0(t);
            }
            case 24: {
                yads.tq3 t = $track;
                return tq3.T0(t);
            }
            case 25: {
                yads.tq3 t = $track;
                return tq3.U0(t);
            }
            case 26: {
                yads.tq3 t = $track;
                return tq3.V0(t);
            }
            case 27: {
                yads.tq3 t = $track;
                return tq3.W0(t);
            }
            case 28: {
                yads.tq3 t = $track;
                return tq3.X0(t);
            }
            // Tag 29 and any unmatched value end here with b1, so a wrong tag returns a value
            // instead of raising an error.
            default: {
                yads.tq3 t = $track;
                return tq3.b1(t);
            }
        }
    }
}
