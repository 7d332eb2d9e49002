/*
 * Turns one of 30 static calls on tq3 into a Kotlin Function0 that passes the stored tq3 along.
 * The tag given to the constructor sets which call runs, and it stays fixed for the life of the
 * instance. Nothing is cached: every invoke repeats the chosen call, so repeated results are only
 * as stable as the callee makes them.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.tq3;

public final class ReaderSupplier implements Function0 {
    /**
     * Chooses the branch in invoke: 0 to 28 are explicit, and any other value goes to the default.
     */
    public final int $tag;
    /**
     * Final, and passed unchanged to whichever target the tag selects.
     */
    public final yads.tq3 $reader;

    public ReaderSupplier(yads.tq3 reader, int id) {
        $tag = id;
        this.$reader = reader;
    }

    @Override
    public final Object invoke() {
        // Most tags follow the run from J9 to ha, but some break it: tag 5 calls P1, tag 6 d0, tag
        // 16 Q1, tag 18 e0 and tag 27 R1. Keep these in place when editing, since callers pick a
        // target by its number.
        switch ($tag) {
            case 0: {
                yads.tq3 r = $reader;
                return tq3.J9(r);
            }
            case 1: {
                yads.tq3 r = $reader;
                return tq3.K9(r);
            }
            case 2: {
                yads.tq3 r = $reader;
                return tq3.L9(r);
            }
            case 3: {
                yads.tq3 r = $reader;
                return tq3.M9(r);
            }
            case 4: {
                yads.tq3 r = $reader;
                return tq3.N9(r);
            }
            case 5: {
                yads.tq3 r = $reader;
                return tq3.P1(r);
            }
            case 6: {
                yads.tq3 r = $reader;
                return tq3.d0(r);
            }
            case 7: {
                yads.tq3 r = $reader;
                return tq3.O9(r);
            }
            case 8: {
                yads.tq3 r = $reader;
                return tq3.P9(r);
            }
            case 9: {
                yads.tq3 r = $reader;
                return tq3.Q9(r);
            }
            case 10: {
                yads.tq3 r = $reader;
                return tq3.R9(r);
            }
            case 11: {
                yads.tq3 r = $reader;
                return tq3.S9(r);
            }
            case 12: {
                yads.tq3 r = $reader;
                return tq3.T9(r);
            }
            case 13: {
                yads.tq3 r = $reader;
                return tq3.U9(r);
            }
            case 14: {
                yads.tq3 r = $reader;
                return tq3.V9(r);
            }
            case 15: {
                yads.tq3 r = $reader;
                return tq3.W9(r);
            }
            case 16: {
                yads.tq3 r = $reader;
                return tq3.Q1(r);
            }
            case 17: {
                yads.tq3 r = $reader;
                return tq3.X9(r);
            }
            case 18: {
                yads.tq3 r = $reader;
                return tq3.e0(r);
            }
            case 19: {
                yads.tq3 r = $reader;
                return tq3.Y9(r);
            }
            case 20: {
                yads.tq3 r = $reader;
                return tq3.Z9(r);
            }
            case 21: {
                yads.tq3 r = $reader;
                return tq3.aa(r);
            }
            case 22: {
                yads.tq3 r = $reader;
                return tq3.ba(r);
            }
            case 23: {
                yads.tq3 r = $reader;
                return tq3.ca(r);
            }
            case 24: {
                yads.tq3 r = $reader;
                return tq3.da(r);
            }
            case 25: {
                yads.tq3 r = $reader;
                return tq3.ea(r);
            }
            case 26: {
                yads.tq3 r = $reader;
                return tq3.fa(r);
            }
            case 27: {
                yads.tq3 r = $reader;
                return tq3.R1(r);
            }
            case 28: {
                yads.tq3 r = $reader;
                return tq3.ga(r);
            }
            // Tag 29 and any other unmatched value, negatives included, call ha, so an invalid tag
            // gives a result rather than an error.
            default: {
                yads.tq3 r = $reader;
                return tq3.ha(r);
            }
        }
    }
}
