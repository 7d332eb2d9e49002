/*
 * Function5 that puts a stored bj2 in front of its five arguments and calls bj2.a or bj2.b. Each
 * argument is cast in turn to vq0, fs2, View, br0 and r02.
 */
package app.dispatch2;

import android.view.View;

import kotlin.jvm.functions.Function5;

import yads.bj2;
import yads.br0;
import yads.fs2;
import yads.r02;
import yads.vq0;

public final class QuintMapper implements Function5 {

    public final int kind;
    public final bj2 binder;


    public QuintMapper(bj2 bj2Var, int i) {
        this.kind = i;
        this.binder = bj2Var;
    }

    @Override // kotlin.jvm.functions.Function5
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {

        // Argument order matters because each position is cast to a fixed type, so swapping two
        // arguments fails with ClassCastException. Kind 0 uses a; all other kinds use b.
        switch (this.kind) {
            case 0:
                return bj2.a(this.binder, (vq0) obj, (fs2) obj2, (View) obj3, (br0) obj4, (r02) obj5);
            default:
                return bj2.b(this.binder, (vq0) obj, (fs2) obj2, (View) obj3, (br0) obj4, (r02) obj5);
        }
    }
}
