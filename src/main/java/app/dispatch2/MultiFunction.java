/*
 * Stateless one-argument function: the kind given at construction picks one of 30 static calls.
 * The same instance returns that call's result for every argument. Kinds 0 to 28 each name one
 * target, and any other value falls to p42.a, so an out-of-range kind does not throw.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import model.Item;

import yads.l20;
import yads.lg1;
import yads.lh1;
import yads.lr0;
import yads.lr1;
import yads.lu2;
import yads.m11;
import yads.m20;
import yads.m91;
import yads.mv4;
import yads.my1;
import yads.n76;
import yads.nd2;
import yads.ng1;
import yads.ni1;
import yads.o11;
import yads.o12;
import yads.o91;
import yads.p20;
import yads.p42;
import yads.t52;

public final class MultiFunction implements Function1 {

    public final int kind;

    public MultiFunction(int _kind) {
        this.kind = _kind;
    }

    @Override
    public final Object invoke(Object p0) {
        // The cast depends on the kind: String for kinds 0, 7, 10, 12, 15, 16, 17, 25, 26 and 27;
        // l20 for 11 and 28; Throwable for 9; Item for 13; t52 for 14; no cast for the rest. For
        // example, kind 9 with a String argument throws ClassCastException.
        switch (kind) {
            case 0:
                return lg1.a((String)p0);
            case 1:
                return lh1.a(p0);
            case 2:
                return lh1.b(p0);
            case 3:
                return lh1.c(p0);
            case 4:
                return lh1.d(p0);
            case 5:
                return lh1.e(p0);
            case 6:
                return lh1.f(p0);
            case 7:
                return lr0.a((String)p0);
            case 8:
                return lr1.a(p0);
            case 9:
                return lu2.b((Throwable)p0);
            case 10:
                return m11.a((String)p0);
            case 11:
                return m20.a((l20)p0);
            case 12:
                return m91.a((String)p0);
            case 13:
                return mv4.a((Item)p0);
            case 14:
                return my1.a((t52)p0);
            case 15:
                return n76.a((String)p0);
            case 16:
                return nd2.a((String)p0);
            case 17:
                return ng1.a((String)p0);
            case 18:
                return ni1.a(p0);
            case 19:
                return ni1.b(p0);
            case 20:
                return ni1.c(p0);
            case 21:
                return ni1.d(p0);
            case 22:
                return ni1.e(p0);
            case 23:
                return ni1.f(p0);
            case 24:
                return ni1.g(p0);
            case 25:
                return o11.a((String)p0);
            case 26:
                return o12.a((String)p0);
            case 27:
                return o91.a((String)p0);
            case 28:
                return p20.a((l20)p0);
            default:
                return p42.a(p0);
        }
    }
}
