/*
 * Function1 that pairs a stored Function1 with the incoming value. When kind is 0 it sends the
 * value to ua6.a as a Throwable; otherwise it sends it to vb5.a as a yb5.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.ua6;
import yads.vb5;
import yads.yb5;

public final class ResultMapper implements Function1 {

    public final int kind;
    public final Function1 callback;


    public ResultMapper(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {

        // The expected argument type depends on kind, so one instance cannot accept both kinds of
        // value.
        switch (this.kind) {
            case 0:
                return ua6.a(this.callback, (Throwable) obj);
            default:
                return vb5.a(this.callback, (yb5) obj);
        }
    }
}
