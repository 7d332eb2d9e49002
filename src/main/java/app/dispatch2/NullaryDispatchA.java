/*
 * A Function0 that keeps one captured target as Object. On invoke it casts the target to the type
 * the selected case needs and returns the result of that case's static method. Selectors 0 to 28
 * each name a method, and the default handles 29 and any other value with um6.a. The cast happens
 * only when invoke runs, so a target that does not match its selector fails at that point with
 * ClassCastException.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.al4;
import yads.av3;
import yads.b50;
import yads.b8;
import yads.df2;
import yads.dy;
import yads.e42;
import yads.eo1;
import yads.et1;
import yads.fd0;
import yads.gu2;
import yads.hc3;
import yads.hh0;
import yads.ig6;
import yads.iw3;
import yads.ja5;
import yads.kh;
import yads.lb;
import yads.m24;
import yads.np3;
import yads.on6;
import yads.pq0;
import yads.qn6;
import yads.rf5;
import yads.rv5;
import yads.ry2;
import yads.sc3;
import yads.so6;
import yads.uh;
import yads.um6;
import yads.yl0;

/*
 * Nullary-specialized lambda-callsite dispatcher (group A).
 * Each instance evaluates its closure over the captured target.
 */
public final class NullaryDispatchA implements Function0 {
    public final int selector;
    /**
     * The field is typed Object because the cases need unrelated types; the selector alone decides
     * how it is read.
     */
    public final Object target;

    public NullaryDispatchA(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return al4.a((al4) target);
            case 1:
                return av3.a((av3) target);
            case 2:
                return b50.a((b50) target);
            case 3:
                return b8.a((b8) target);
            case 4:
                return df2.a((df2) target);
            case 5:
                // This case passes null ahead of the target, and it is the only case here with a
                // second argument.
                return dy.a(null, (dy) target);
            case 6:
                return e42.a((e42) target);
            case 7:
                return eo1.a((eo1) target);
            case 8:
                return et1.a((et1) target);
            case 9:
                return fd0.a((fd0) target);
            case 10:
                return gu2.a((gu2) target);
            case 11:
                // The target is cast first to j4.L0_2 and then to j4.q0_2, so it must be an
                // instance of both types.
                return hc3.a((j4.q0_2) (j4.L0_2) target);
            case 12:
                return hh0.a((hh0) target);
            case 13:
                return ig6.a((ig6) target);
            case 14:
                return iw3.a((iw3) target);
            case 15:
                return ja5.a((ja5) target);
            case 16:
                return kh.a((kh) target);
            case 17:
                return lb.a((lb) target);
            case 18:
                return m24.a((m24) target);
            case 19:
                return np3.a((np3) target);
            case 20:
                return on6.a((on6) target);
            case 21:
                return pq0.a((pq0) target);
            case 22:
                return qn6.a((qn6) target);
            case 23:
                // Here the target must be a yl0, the type rf5.a takes, rather than an rf5.
                return rf5.a((yl0) target);
            case 24:
                return rv5.a((rv5) target);
            case 25:
                return ry2.a((ry2) target);
            case 26:
                return sc3.a((sc3) target);
            case 27:
                return so6.a((so6) target);
            case 28:
                return uh.a((uh) target);
            default:
                return um6.a((um6) target);
        }
    }
}
