/*
 * Implements four interfaces at once. The variant matters only for the two boolean checks; the
 * Bundle reader and the array getter ignore it. a(Object) casts the value to Double or Long
 * according to the variant and returns the verdict of one static check. a(List) does the same for
 * lists, but only variants 13, 21, 25 and 26 have their own list checks. Both methods share one
 * numbering, so a single instance answers both for the same variant.
 */
package app.dispatch2;

import android.os.Bundle;

import java.util.List;

import yads.bt2;
import yads.fr1;
import yads.g06;
import yads.gl1;
import yads.gr0;
import yads.h22;
import yads.h32;
import yads.hp1;
import yads.hs1;
import yads.jv;
import yads.kv;
import yads.l66;
import yads.st3;
import yads.ws2;

public final class ValueChecker implements l66, bt2, jv, st3 {
    public final int variant;

    public ValueChecker(int i) {
        this.variant = i;
    }

    @Override
    public kv a(Bundle bundle) {
        return g06.a(bundle);
    }

    @Override
    public ws2[] b() {
        return yads.g0_2.a();
    }

    @Override
    public boolean a(List list) {
        // Variants other than 13, 21, 25 and 26 fall back to a list check on hs1, the same class
        // the scalar default uses.
        switch (this.variant) {
            case 13:
                return gl1.a(list);
            case 21:
                return h22.a(list);
            case 25:
                return h32.a(list);
            case 26:
                return h32.b(list);
            default:
                return hs1.a(list);
        }
    }

    @Override
    public boolean a(Object obj) {
        // Cases 3, 4, 13, 21, 25 and 26 share the default, so for them the value must be a Long.
        // Variants 0 to 2, 14 to 17 and 27 pass the boxed value without unboxing. Every other
        // branch unboxes and throws NullPointerException on null.
        switch (this.variant) {
            case 0:
                return fr1.b((Double) obj);
            case 1:
                return fr1.c((Double) obj);
            case 2:
                return fr1.d((Double) obj);
            case 3:
            case 4:
            case 13:
            case 21:
            case 25:
            case 26:
            default:
                return hs1.c(((Long) obj).longValue());
            case 5:
                // Variants 5, 18 and 22 unbox a Double, while 6, 19 and 23 call same-named methods
                // with a long, so the cast picks the overload. Passing a Long to variant 5 throws
                // ClassCastException.
                return gl1.a(((Double) obj).doubleValue());
            case 6:
                return gl1.a(((Long) obj).longValue());
            case 7:
                return gl1.b(((Long) obj).longValue());
            case 8:
                return gl1.c(((Long) obj).longValue());
            case 9:
                return gl1.d(((Long) obj).longValue());
            case 10:
                return gl1.e(((Long) obj).longValue());
            case 11:
                return gl1.f(((Long) obj).longValue());
            case 12:
                return gl1.g(((Long) obj).longValue());
            case 14:
                return gr0.a((Long) obj);
            case 15:
                return gr0.b((Long) obj);
            case 16:
                return gr0.c((Long) obj);
            case 17:
                return gr0.d((Long) obj);
            case 18:
                return h22.a(((Double) obj).doubleValue());
            case 19:
                return h22.a(((Long) obj).longValue());
            case 20:
                return h22.b(((Long) obj).longValue());
            case 22:
                return h32.a(((Double) obj).doubleValue());
            case 23:
                return h32.a(((Long) obj).longValue());
            case 24:
                return h32.b(((Long) obj).longValue());
            case 27:
                return hp1.a((Double) obj);
        }
    }
}
