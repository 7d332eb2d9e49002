/*
 * Wraps thirty no-argument static calls across many classes as a Kotlin Function0, so one of them
 * can be chosen by kind and run later. No instance state is bound: kind is the only field, and
 * each invoke repeats the chosen call and returns its result as an Object, with nothing cached.
 */
package app.dispatch2;

import config.AdConfig2;

import kotlin.jvm.functions.Function0;

import yads.gg0;
import yads.h74;
import yads.ha6;
import yads.hc3;
import yads.hf;
import yads.hl2;
import yads.iz4;
import yads.jf;
import yads.jk1;
import yads.jx4;
import yads.k26;
import yads.kk6;
import yads.kz4;
import yads.l74;
import yads.ly4;
import yads.m64;
import yads.ng0;
import yads.nq0;

public final class ZeroArgFactoryFn implements Function0 {
    /**
     * Values 0 to 28 select a named case; any other value reaches nq0.e in the default branch.
     */
    public final int kind;

    public ZeroArgFactoryFn(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Some classes appear under several kinds, such as gg0 at 0 and 1, hc3 at 4 to 6, jk1 at
        // 12 to 14 and nq0 at 23 to 29. Kinds 12 to 14 call jk1.a, c and b in that order.
        switch (kind) {
            case 0:
                return gg0.b();
            case 1:
                return gg0.c();
            case 2:
                return h74.c();
            case 3:
                return ha6.a();
            case 4:
                // The cast gives the null argument a static type, which selects the hc3.a overload
                // taking AdConfig2 rather than the no-argument hc3.a used by kind 5.
                return hc3.a((AdConfig2) null);
            case 5:
                return hc3.a();
            case 6:
                return hc3.b();
            case 7:
                return hf.a();
            case 8:
                // Passes null as the only argument.
                return hl2.a(null);
            case 9:
                return iz4.a();
            case 10:
                return jf.a();
            case 11:
                return jf.b();
            case 12:
                return jk1.a();
            case 13:
                return jk1.c();
            case 14:
                return jk1.b();
            case 15:
                return jx4.a();
            case 16:
                return k26.b();
            case 17:
                return kk6.a();
            case 18:
                return kz4.a();
            case 19:
                return l74.c();
            case 20:
                return ly4.a();
            case 21:
                return m64.a();
            case 22:
                return ng0.a();
            case 23:
                // These no-argument nq0 calls are separate overloads from the single-argument
                // accessors of the same names used by ConnectionGetterFn and MetricsGetterFn, for
                // example i() here versus i(source) there.
                return nq0.i();
            case 24:
                return nq0.f();
            case 25:
                return nq0.h();
            case 26:
                return nq0.c();
            case 27:
                return nq0.g();
            case 28:
                return nq0.d();
            // Reached for kind 29 and for any kind outside 0 to 28.
            default:
                return nq0.e();
        }
    }
}
