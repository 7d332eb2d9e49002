/*
 * Packs thirty single-argument conversions into one Kotlin Function1 class. The kind fixed at
 * construction chooses which static helper receives the argument. Each branch casts the argument
 * to the type its helper takes (String, Float, k45 or plain Object) and returns the helper's
 * result unchanged. kind is the only state, so a single instance per kind can be reused.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.k45;
import yads.vh0;
import yads.vi1;
import yads.vj;
import yads.w52;
import yads.w72;
import yads.wo2;
import yads.wr0;
import yads.wu1;
import yads.ww0;
import yads.x01;
import yads.x92;
import yads.y41;
import yads.yg2;
import yads.yj1;
import yads.yq5;
import yads.yt1;
import yads.yw1;
import yads.yx1;
import yads.z51;
import yads.z71;
import yads.zd2;
import yads.zg1;

public final class ConverterFunction implements Function1 {

    public final int kind;

    /**
     * Any kind outside 0 to 28, negatives included, lands on the default branch and calls zg1.g.
     */
    public ConverterFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // Kind 0 accepts only null. A non-null argument throws ClassCastException, and
                // vh0.a always receives null.
                if (obj != null) {
                    throw new ClassCastException();
                }
                return vh0.a(null);
            case 1:
                return vi1.a((String) obj);
            case 2:
                // Kind 2 unboxes a Float, so null throws NullPointerException and any other boxed
                // type throws ClassCastException.
                return vj.a(((Float) obj).floatValue());
            case 3:
                return w52.a((String) obj);
            case 4:
                return w72.a((String) obj);
            case 5:
                return wo2.a(obj);
            case 6:
                return wo2.c(obj);
            case 7:
                return wr0.a((String) obj);
            case 8:
                return wu1.a(obj);
            case 9:
                return ww0.a((String) obj);
            case 10:
                return x01.a((String) obj);
            case 11:
                return x92.a(obj);
            case 12:
                return x92.b(obj);
            case 13:
                return x92.c(obj);
            case 14:
                return x92.d(obj);
            case 15:
                return x92.e(obj);
            case 16:
                return y41.a((String) obj);
            case 17:
                return yg2.a((String) obj);
            case 18:
                return yj1.a((String) obj);
            case 19:
                // Kind 19 is the only branch that casts to k45.
                return yq5.a((k45) obj);
            case 20:
                return yt1.a(obj);
            case 21:
                return yw1.a(obj);
            case 22:
                return yx1.a(obj);
            case 23:
                return z51.a(obj);
            case 24:
                return z71.a(obj);
            case 25:
                return z71.b(obj);
            case 26:
                return zd2.a((String) obj);
            case 27:
                return zg1.a(obj);
            case 28:
                return zg1.e(obj);
            default:
                return zg1.g(obj);
        }
    }
}
