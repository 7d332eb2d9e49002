/*
 * gg6 supplier whose a() returns a View taken from a stored target through one of nineteen static
 * accessors chosen by kind. Kinds 0 to 17 require the target to be a qh2, and every other kind
 * requires a c62. A mismatch throws ClassCastException when a() runs.
 */
package app.dispatch2;

import android.view.View;

import yads.c62;
import yads.gg6;
import yads.qh2;

public final class ViewSupplier implements gg6 {

    public final int kind;
    public final Object target;

    public ViewSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }


    @Override // yads.gg6
    public final View a() {

        // The mapping from kind to accessor is not alphabetical. Kind 0 calls a, kinds 1 to 8 call
        // k through r, kinds 9 to 16 call c through j, and kind 17 calls b. For example, kind 1
        // calls qh2.k and kind 9 calls qh2.c.
        switch (this.kind) {
            case 0:
                return qh2.a((qh2) this.target);
            case 1:
                return qh2.k((qh2) this.target);
            case 2:
                return qh2.l((qh2) this.target);
            case 3:
                return qh2.m((qh2) this.target);
            case 4:
                return qh2.n((qh2) this.target);
            case 5:
                return qh2.o((qh2) this.target);
            case 6:
                return qh2.p((qh2) this.target);
            case 7:
                return qh2.q((qh2) this.target);
            case 8:
                return qh2.r((qh2) this.target);
            case 9:
                return qh2.c((qh2) this.target);
            case 10:
                return qh2.d((qh2) this.target);
            case 11:
                return qh2.e((qh2) this.target);
            case 12:
                return qh2.f((qh2) this.target);
            case 13:
                return qh2.g((qh2) this.target);
            case 14:
                return qh2.h((qh2) this.target);
            case 15:
                return qh2.i((qh2) this.target);
            case 16:
                return qh2.j((qh2) this.target);
            case 17:
                return qh2.b((qh2) this.target);
            default:
                return c62.a((c62) this.target);
        }
    }
}
