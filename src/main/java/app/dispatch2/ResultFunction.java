/*
 * Binds a ResultHolder into a one-argument Kotlin function. invoke passes the holder and the
 * argument to one of four static bt0 helpers: a for kind 0, b for 1, c for 2, and d otherwise.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.bt0;

public final class ResultFunction implements Function1 {

    public final int kind;
    public final ResultHolder target;


    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return bt0.a(this.target, obj);
            case 1:
                return bt0.b(this.target, obj);
            case 2:
                return bt0.c(this.target, obj);
            default:
                return bt0.d(this.target, obj);
        }
    }

    public ResultFunction(ResultHolder holder, int kind) {
        this.kind = kind;
        this.target = holder;
    }
}
