/*
 * Stateless Kotlin one-argument function: the only field is the variant. invoke passes the
 * incoming value to one of thirty static methods, casting it first where that method needs a
 * specific type. Case 28 is the last explicit branch, and 29, negative numbers and any larger
 * value all reach the default.
 */
package app.dispatch2;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import yads.l20;
import yads.p90;
import yads.t96;
import yads.tf1;
import yads.th1;
import yads.tr1;
import yads.tx1;
import yads.tz1;
import yads.u13;
import yads.u62;
import yads.uk3;
import yads.uq3;
import yads.uu0;
import yads.uw2;
import yads.ux0;
import yads.v20;
import yads.vg2;
import yads.w13;

public final class TransformFunction implements Function1 {
    public final int variant;

    public TransformFunction(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Variants 0, 6 and 7 cast to String, and 11, 17, 18, 21, 23, 24 and 25 cast to
                // specific types, so a value of the wrong type throws ClassCastException. All
                // other variants accept any object.
                return tf1.a((String) obj);
            case 1:
                return th1.a(obj);
            case 2:
                return th1.b(obj);
            case 3:
                return th1.c(obj);
            case 4:
                return th1.d(obj);
            case 5:
                return th1.e(obj);
            case 6:
                return tr1.a((String) obj);
            case 7:
                return tx1.a((String) obj);
            case 8:
                return tz1.a(obj);
            case 9:
                return tz1.b(obj);
            case 10:
                return tz1.c(obj);
            case 11:
                return u13.a((w13) obj);
            case 12:
                return u62.a(obj);
            case 13:
                return u62.b(obj);
            case 14:
                return u62.c(obj);
            case 15:
                return u62.d(obj);
            case 16:
                return u62.e(obj);
            case 17:
                // Variants 17 and 18 call same-named methods that differ only in parameter type,
                // so the cast is what chooses the overload.
                return uk3.a((t96) obj);
            case 18:
                return uk3.a((p90) obj);
            case 19:
                return uq3.b(obj);
            case 20:
                return uu0.a(obj);
            case 21:
                Map.Entry entry = (Map.Entry) obj;
                return uw2.a(entry);
            case 22:
                return ux0.a(obj);
            case 23:
                return yads.v1_2.b((WeakReference) obj);
            case 24:
                return yads.v1_2.a((WeakReference) obj);
            case 25:
                return v20.a((l20) obj);
            case 26:
                return vg2.a(obj);
            case 27:
                return vg2.b(obj);
            case 28:
                return vg2.c(obj);
            default:
                return vg2.d(obj);
        }
    }
}
