/*
 * A Function1 with no captured state whose selector picks one of thirty static functions and
 * returns its result. Some cases cast to String, cz2 or View before the call, and the others pass
 * the argument as Object. Case 8 accepts only null.
 */
package app.dispatch2;

import android.view.View;

import kotlin.jvm.functions.Function1;

import yads.cz2;
import yads.k35;
import yads.pb2;
import yads.pd2;
import yads.pt1;
import yads.px0;
import yads.pz1;
import yads.q52;
import yads.qe5;
import yads.qj1;
import yads.r22;
import yads.ri2;
import yads.rr1;
import yads.ry1;
import yads.ry2;
import yads.s11;
import yads.sa1;
import yads.sd1;
import yads.sr0;
import yads.sz;
import yads.t12;
import yads.t72;

/*
 * Unary-specialized lambda-callsite dispatcher (group C).
 */
public final class UnaryDispatchC implements Function1 {
    public final int selector;

    public UnaryDispatchC(int selector) {
        this.selector = selector;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object p1) {
        // The selector is fixed at construction, so each instance always takes the same branch.
        switch (selector) {
            case 0:
                // String cases such as this one accept null, because casting null succeeds.
                return pb2.a((String) p1);
            case 1:
                return pd2.a((String) p1);
            case 2:
                return pt1.a((String) p1);
            case 3:
                return px0.a((String) p1);
            case 4:
                return pz1.a(p1);
            case 5:
                return q52.a(p1);
            case 6:
                return q52.b(p1);
            case 7:
                return q52.c(p1);
            case 8:
                // Only a null argument can be cast here.
                if (p1 != null) {
                    throw new ClassCastException();
                }
                // Casting the null literal to k35 makes the call bind to a qe5.a overload that
                // takes k35, and qe5.a always receives null here.
                return qe5.a((k35) null);
            case 9:
                return qj1.a(p1);
            case 10:
                return qj1.b(p1);
            case 11:
                return qj1.c(p1);
            case 12:
                return qj1.d(p1);
            case 13:
                return r22.a(p1);
            case 14:
                return r22.b(p1);
            case 15:
                return ri2.a((String) p1);
            case 16:
                return rr1.a((String) p1);
            case 17:
                return ry1.a(p1);
            case 18:
                return ry2.d((cz2) p1);
            case 19:
                return s11.a(p1);
            case 20:
                return s11.b(p1);
            case 21:
                return sa1.a(p1);
            case 22:
                return sa1.b(p1);
            case 23:
                return sa1.c(p1);
            case 24:
                return sd1.a(p1);
            case 25:
                return sr0.a(p1);
            case 26:
                // A non-View argument throws ClassCastException before sz.b runs, while a null
                // argument passes the cast.
                return sz.b((View) p1);
            case 27:
                return t12.a(p1);
            case 28:
                return t12.b(p1);
            // Serves selector 29 and any value outside 0 to 28.
            default:
                return t72.a((String) p1);
        }
    }
}
