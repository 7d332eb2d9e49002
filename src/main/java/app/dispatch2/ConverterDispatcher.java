/*
 * Stateless class implementing six interfaces. The integer kind chosen at construction decides
 * which static helper each method forwards to. Only a(Bundle), a(Object) and a(List) read kind;
 * b(), invoke and a(boolean) always call the same helper. A kind meant for one method falls into
 * the default branch of the others: kind 22 picks f04 in a(Bundle) but fr1 in a(Object) and f61 in
 * a(List).
 */
package app.dispatch2;

import android.os.Bundle;

import java.util.List;

import yads.bt2;
import yads.dx1;
import yads.e91;
import yads.e92;
import yads.ee2;
import yads.ef1;
import yads.eg1;
import yads.eq2;
import yads.ew1;
import yads.f04;
import yads.f06;
import yads.f31;
import yads.f61;
import yads.fe;
import yads.fi1;
import yads.fq5;
import yads.fr1;
import yads.iw4;
import yads.jv;
import yads.kv;
import yads.l66;
import yads.st3;
import yads.sv1;
import yads.tt3;
import yads.ws2;

public final class ConverterDispatcher implements st3, l66, tt3, sv1, jv, bt2 {

    public final int kind;


    public ConverterDispatcher(int i) {
        this.kind = i;
    }


    @Override
    public final kv a(Bundle bundle) {

        // Kinds 22 and 23 pick their own converters. Every other kind, including 0 or 2, uses
        // fq5.b.
        switch (this.kind) {
            case 22:
                return f04.a(bundle);
            case 23:
                return f06.a(bundle);
            default:
                return fq5.b(bundle);
        }
    }

    @Override
    public final ws2[] b() {

        return fe.a();
    }

    @Override // yads.tt3
    public final void invoke(Object obj) {

        eq2.a((iw4) obj);
    }

    @Override
    public final void a(boolean z) {

        ew1.a(z);
    }


    /**
     * Each kind expects a specific boxed type. Kinds 2, 8, 24, 27 and the default expect Double;
     * kinds 3 to 6, 9 to 15 and 18 expect Long; kind 19 expects String. A wrong type throws
     * ClassCastException, and a null Double or Long throws NullPointerException when unboxed. Kind
     * 24 passes the Double still boxed, so a null reaches f31.a.
     */
    @Override
    public final boolean a(Object obj) {

        switch (this.kind) {
            // e91 and e92 each have an a overload for double and one for long. The unboxed type
            // picks which overload runs, so kinds 2 and 3 reach different methods despite sharing
            // a name.
            case 2:
                return e91.a(((Double) obj).doubleValue());
            case 3:
                return e91.a(((Long) obj).longValue());
            case 4:
                return e91.b(((Long) obj).longValue());
            case 5:
                return e91.c(((Long) obj).longValue());
            case 6:
                return e91.d(((Long) obj).longValue());
            case 8:
                return e92.a(((Double) obj).doubleValue());
            case 9:
                return e92.a(((Long) obj).longValue());
            case 10:
                return e92.b(((Long) obj).longValue());
            case 11:
                return e92.c(((Long) obj).longValue());
            case 12:
                return e92.d(((Long) obj).longValue());
            case 13:
                return e92.e(((Long) obj).longValue());
            case 14:
                return e92.f(((Long) obj).longValue());
            case 15:
                return e92.g(((Long) obj).longValue());
            case 18:
                return ef1.a(((Long) obj).longValue());
            case 19:
                return eg1.a((String) obj);
            case 24:
                return f31.a((Double) obj);
            case 27:
                return fi1.a(((Double) obj).doubleValue());
            default:
                return fr1.a(((Double) obj).doubleValue());
        }
    }

    @Override
    public final boolean a(List list) {

        // The list kinds are 0, 1, 7, 16 and 17. Any other value, including the kinds used by
        // a(Object), goes to f61.a.
        switch (this.kind) {
            case 0:
                return dx1.a(list);
            case 1:
                return dx1.b(list);
            case 7:
                return e91.a(list);
            case 16:
                return e92.a(list);
            case 17:
                return ee2.a(list);
            default:
                return f61.a(list);
        }
    }
}
