package app.dispatch2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import yads.n8;
import yads.yl0;

/**
 * Function1 that passes the bound function array and its argument
 * to the handler chosen by {@code kind}.
 */
public final class FunctionArrayInvoker implements Function1 {

    public final kotlin.jvm.functions.Function2[] functions;
    public final int kind;

    public FunctionArrayInvoker(kotlin.jvm.functions.Function2[] functions, int kind) {
        this.kind = kind;
        this.functions = functions;
    }

    @Override
    public Object invoke(Object p1) {
        // Kind 0 uses a, kind 1 uses b, and every other value uses c. The argument is cast to n8,
        // so any other type throws ClassCastException before the handler runs.
        switch (kind) {
            case 0: return yl0.a(functions, (n8) p1);
            case 1: return yl0.b(functions, (n8) p1);
            default: return yl0.c(functions, (n8) p1);
        }
    }
}
