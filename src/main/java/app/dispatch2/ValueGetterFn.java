/*
 * Defers one of three static nm6 reads on a bound instance: kind 0 calls b, kind 1 calls a, and
 * any other value calls c. The read runs again on each invoke.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.nm6;

public final class ValueGetterFn implements Function0 {
    public final int kind;
    /**
     * Sole argument to the selected read; stored without checks.
     */
    public final nm6 source;

    public ValueGetterFn(nm6 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return nm6.b(source);
            case 1:
                return nm6.a(source);
            default:
                return nm6.c(source);
        }
    }
}
