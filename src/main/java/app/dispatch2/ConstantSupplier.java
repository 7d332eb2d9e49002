/*
 * Supplies a value on demand by running one of 30 static, argument-free calls, picked by the
 * integer tag fixed at construction. Each invoke runs the chosen call again, and nothing here
 * caches the result, so only the callee decides whether repeated calls return the same object.
 * Code that needs one of these calls as a Kotlin Function0 creates an instance with the matching
 * tag.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.ag0;
import yads.ay3;
import yads.bo1;
import yads.c93;
import yads.ca4;
import yads.dg0;
import yads.ee0;
import yads.eh5;
import yads.fa4;
import yads.g05;
import yads.g93;
import yads.gb0;
import yads.gf0;
import yads.gg0;

public final class ConstantSupplier implements Function0 {
    /**
     * Fixed per instance and read on every invoke, so two instances with different tags act as two
     * different suppliers.
     */
    public final int $tag;

    public ConstantSupplier(int id) {
        $tag = id;
    }

    @Override
    public final Object invoke() {
        // Tags 0 to 28 each map to one call, and any other value, such as 29, -1 or 100, falls to
        // the default and runs gg0.a(). For example, tag 6 runs dg0.b() and tag 15 runs gf0.m().
        switch ($tag) {
            case 0: {
                return ag0.a();
            }
            case 1: {
                return ay3.a();
            }
            case 2: {
                return bo1.a();
            }
            case 3: {
                return c93.a();
            }
            case 4: {
                return ca4.a();
            }
            case 5: {
                return dg0.a();
            }
            case 6: {
                return dg0.b();
            }
            case 7: {
                return dg0.c();
            }
            case 8: {
                return ee0.a();
            }
            case 9: {
                return ee0.b();
            }
            case 10: {
                return eh5.a();
            }
            case 11: {
                return fa4.a();
            }
            case 12: {
                return g05.a();
            }
            case 13: {
                return g93.a();
            }
            case 14: {
                return gb0.a();
            }
            // Tags 15 to 28 all call into gf0, but not in the alphabetical order of its method
            // names. The mapping is by tag number, so renumbering a case changes the value that
            // existing instances return.
            case 15: {
                return gf0.m();
            }
            case 16: {
                return gf0.k();
            }
            case 17: {
                return gf0.e();
            }
            case 18: {
                return gf0.c();
            }
            case 19: {
                return gf0.b();
            }
            case 20: {
                return gf0.a();
            }
            case 21: {
                return gf0.n();
            }
            case 22: {
                return gf0.i();
            }
            case 23: {
                return gf0.h();
            }
            case 24: {
                return gf0.j();
            }
            case 25: {
                return gf0.d();
            }
            case 26: {
                return gf0.g();
            }
            case 27: {
                return gf0.l();
            }
            case 28: {
                return gf0.f();
            }
            default: {
                return gg0.a();
            }
        }
    }
}
