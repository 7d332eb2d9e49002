/*
 * Function2 that binds a bj2 and a tt, then passes them along with the received View and br0 to
 * bj2.b or bj2.a.
 */
package app.dispatch2;

import android.view.View;

import kotlin.jvm.functions.Function2;

import yads.bj2;
import yads.br0;
import yads.tt;

public final class PairMapper implements Function2 {

    public final int kind;
    public final bj2 binder;
    public final tt item;

    public PairMapper(bj2 bj2Var, tt ttVar, int i) {
        this.kind = i;
        this.binder = bj2Var;
        this.item = ttVar;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {

        // Kind 0 calls b, and any other kind calls a. Both arguments are cast first, so a first
        // argument that is not a View throws ClassCastException.
        switch (this.kind) {
            case 0:
                return bj2.b(this.binder, this.item, (View) obj, (br0) obj2);
            default:
                return bj2.a(this.binder, this.item, (View) obj, (br0) obj2);
        }
    }
}
