/*
 * Defers one of three static x73 reads on a bound instance, chosen by kind: kind 0 calls a, kind 1
 * calls b, and any other value, such as 2 or -1, calls c.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.x73;

public final class StateGetterFn implements Function0 {
    public final int kind;
    /**
     * Passed to the selected read on each invoke; nothing is cached.
     */
    public final x73 source;

    public StateGetterFn(x73 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return x73.a(source);
            case 1:
                return x73.b(source);
            default:
                return x73.c(source);
        }
    }
}
