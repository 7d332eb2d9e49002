/*
 * Implements a one-argument Kotlin function that applies one of thirty static calls to its input,
 * chosen by the selector fixed at construction. Some cases cast the input first, to String,
 * MatchResult, MappedInput, mh0, Throwable, vm3 or Map.Entry, so an input of another type throws
 * ClassCastException; the others hand the raw Object through.
 */
package app.dispatch2;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

import mapping.MappedInput;

import yads.h32;
import yads.h81;
import yads.hg1;
import yads.hn2;
import yads.hr3;
import yads.hs1;
import yads.ig6;
import yads.ix0;
import yads.iz1;
import yads.j11;
import yads.j25;
import yads.jg1;
import yads.jo0;
import yads.jq1;
import yads.jr0;
import yads.kf4;
import yads.kn3;
import yads.l12;
import yads.l13;
import yads.l62;
import yads.lb1;
import yads.mh0;
import yads.vm3;

public final class SelectorFunction implements Function1 {

    // Index of the call that invoke() runs.
    public final int selector;

    public SelectorFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null input passes any of these casts, since casting null never fails, and reaches the
        // chosen method unchanged.
        switch (this.selector) {
            case 0:
                return h32.c(obj);
            case 1:
                return h32.d(obj);
            case 2:
                // Cases 2, 3, 14, 15, 17 and 21 all expect a String.
                return h81.a((String) obj);
            case 3:
                return hg1.a((String) obj);
            case 4:
                // Case 4 expects a kotlin.text.MatchResult, the type Kotlin regex matching
                // produces for each match.
                return hn2.a((MatchResult) obj);
            case 5:
                return hr3.a((MappedInput) obj);
            case 6:
                return hs1.a(obj);
            case 7:
                return hs1.b(obj);
            case 8:
                return hs1.c(obj);
            case 9:
                return hs1.d(obj);
            case 10:
                return hs1.e(obj);
            case 11:
                return hs1.f(obj);
            case 12:
                return ig6.a((mh0) obj);
            case 13:
                return ix0.a(obj);
            case 14:
                return iz1.a((String) obj);
            case 15:
                return j11.a((String) obj);
            case 16:
                return j25.a(obj);
            case 17:
                return jg1.a((String) obj);
            case 18:
                return jo0.a(obj);
            case 19:
                return jq1.a(obj);
            case 20:
                return jq1.b(obj);
            case 21:
                return jr0.a((String) obj);
            case 22:
                return kf4.a((Throwable) obj);
            case 23:
                return kn3.a((vm3) obj);
            case 24:
                return l12.a(obj);
            case 25:
                // Case 25 takes one Map.Entry rather than a whole Map.
                return l13.a((Map.Entry) obj);
            case 26:
                return l62.a(obj);
            case 27:
                return l62.b(obj);
            case 28:
                return l62.c(obj);
            // Selector 29 and every unlisted value, negatives included, go to lb1.a.
            default:
                return lb1.a(obj);
        }
    }
}
