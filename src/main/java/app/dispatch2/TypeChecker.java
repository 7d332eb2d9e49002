/*
 * Implements eight interfaces in one class. Kind decides the behaviour only in the three switching
 * methods; a(Bundle), b(Object) and the five-int a forward the same way for every instance.
 */
package app.dispatch2;

import android.os.Bundle;

import java.util.List;

import yads.a60;
import yads.bt2;
import yads.dz;
import yads.jv;
import yads.kb3;
import yads.kc5;
import yads.kv;
import yads.l66;
import yads.lc5;
import yads.lf3;
import yads.lh1;
import yads.lp1;
import yads.lp4;
import yads.lr1;
import yads.m04;
import yads.m21;
import yads.mb2;
import yads.mb3;
import yads.me1;
import yads.mx3;
import yads.n71;
import yads.ni1;
import yads.np4;
import yads.oa2;
import yads.st3;
import yads.ws2;
import yads.yx;

// One instance per predicate; kind selects the static check each call forwards to.
public final class TypeChecker implements a60, l66, st3, jv, kb3, bt2, dz, yx {

    public final int kind;

    public TypeChecker(int _kind) {
        this.kind = _kind;
    }

    @Override
    public kv a(Bundle p0) {
        return m04.a(p0);
    }

    public void b(Object p0) {
        lc5.a((kc5)p0);
    }

    @Override
    public boolean a(int p0, int p1, int p2, int p3, int p4) {
        return mb3.b(p0, p1, p2, p3, p4);
    }

    @Override
    public ws2[] b() {
        // Only kind 20 selects mx3.a. Every other kind, including those used by the predicates
        // below, gets np4.a.
        switch (kind) {
            case 20:
                return mx3.a();
            default:
                return np4.a();
        }
    }

    @Override
    public boolean a(Object p0) {
        // Kinds 2, 3, 4, 6, 10, 22, 24 and 25 unbox to a primitive, so a null argument throws
        // NullPointerException there; the other kinds pass the boxed value on. Kinds absent here,
        // such as 0 or 5, fall to oa2.a and need a Double.
        switch (kind) {
            case 1:
                return lf3.a((Long)p0);
            case 2:
                // The cast picks the overload: lh1.a gets a double for kind 2 but a long for kind
                // 3. So kind 3 with a Long 5 calls lh1.a(5L).
                return lh1.a(((Double)p0).doubleValue());
            case 3:
                return lh1.a(((Long)p0).longValue());
            case 4:
                return lh1.b(((Long)p0).longValue());
            case 6:
                return lp1.a(((Long)p0).longValue());
            case 9:
                return lp4.a((Long)p0);
            case 10:
                return lr1.a(((Double)p0).doubleValue());
            case 11:
                return lr1.b((Double)p0);
            case 12:
                return lr1.c((Double)p0);
            case 13:
                return lr1.d((Double)p0);
            case 16:
                return mb2.a((Long)p0);
            case 17:
                return mb2.b((Long)p0);
            case 19:
                return me1.a((Long)p0);
            case 22:
                return ni1.b(((Long)p0).longValue());
            case 24:
                return ni1.a(((Double)p0).doubleValue());
            case 25:
                return ni1.a(((Long)p0).longValue());
            default:
                return oa2.a((Double)p0);
        }
    }

    @Override
    public boolean a(List p0) {
        // The list check uses its own kind table, so kind 22 gives ni1.b for a single value above
        // but falls to ni1.a here.
        switch (kind) {
            case 5:
                return lh1.a(p0);
            case 7:
                return lp1.a(p0);
            case 8:
                return lp1.b(p0);
            case 15:
                return m21.a(p0);
            case 21:
                return n71.a(p0);
            default:
                return ni1.a(p0);
        }
    }
}
