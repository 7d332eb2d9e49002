/*
 * Routes one argument to one of thirty static helpers, selected by the kind fixed at construction,
 * under the Kotlin Function1 interface. The branches differ in the cast they apply before the
 * call: String, cw2, ConfigHolder, or none. Some helper classes are reached through consecutive
 * kinds, such as gl1 with ten entries and h22 with three.
 */
package app.dispatch2;

import config.ConfigHolder;

import kotlin.jvm.functions.Function1;

import yads.cw2;
import yads.ef1;
import yads.ev0;
import yads.f11;
import yads.f81;
import yads.fd1;
import yads.fi1;
import yads.fr1;
import yads.fw2;
import yads.g12;
import yads.gf0;
import yads.gi;
import yads.gl1;
import yads.gz2;
import yads.h11;
import yads.h22;
import yads.h32;

public final class DispatchFunction implements Function1 {

    public final int kind;

    /**
     * kind is not range-checked, so any value above 28 or below 0 calls h32.b.
     */
    public DispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return ef1.a(obj);
            case 1:
                return ev0.a(obj);
            case 2:
                return f11.a((String) obj);
            case 3:
                return f81.a((String) obj);
            case 4:
                return fd1.a((String) obj);
            case 5:
                return fi1.a(obj);
            case 6:
                return fi1.b(obj);
            case 7:
                return fi1.c(obj);
            case 8:
                return fr1.a(obj);
            case 9:
                // In a casting branch, a wrongly typed argument throws ClassCastException before
                // the helper runs, while null passes the cast and reaches the helper.
                return fw2.a((cw2) obj);
            case 10:
                return g12.a((String) obj);
            case 11:
                // Kinds 11 and 23 both take a ConfigHolder and differ only in the helper they
                // call, gf0 or gz2.
                return gf0.a((ConfigHolder) obj);
            case 12:
                return gi.a(obj);
            case 13:
                return gl1.a(obj);
            case 14:
                return gl1.b(obj);
            case 15:
                return gl1.c(obj);
            case 16:
                return gl1.d(obj);
            case 17:
                return gl1.e(obj);
            case 18:
                return gl1.f(obj);
            case 19:
                return gl1.g(obj);
            case 20:
                return gl1.h(obj);
            case 21:
                return gl1.i(obj);
            case 22:
                return gl1.j(obj);
            case 23:
                return gz2.a((ConfigHolder) obj);
            case 24:
                return h11.a((String) obj);
            case 25:
                return h22.a(obj);
            case 26:
                return h22.b(obj);
            case 27:
                return h22.c(obj);
            case 28:
                return h32.a(obj);
            default:
                return h32.b(obj);
        }
    }
}
