/*
 * Adapts a one-argument function call to static d22 helpers. invoke passes the stored source,
 * options, cache and tracker, plus its uncast argument, to one of six methods picked by kind, and
 * returns whatever that helper returns.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.d22;
import yads.fs2;
import yads.s22;
import yads.tc1;

public final class FunctionDispatcher implements Function1 {
    public final tc1 tracker;
    public final fs2 cache;
    public final d22 source;
    /**
     * Selects which d22 method invoke uses; fixed for the object's life.
     */
    public final int kind;
    public final s22 options;

    public FunctionDispatcher(d22 source, s22 options, fs2 cache, tc1 tracker, int kind) {
        this.kind = kind;
        this.source = source;
        this.options = options;
        this.cache = cache;
        this.tracker = tracker;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 4 map to a, c, b, e and d in that order, not alphabetically; any other value,
        // including negative ones, goes to f.
        switch (this.kind) {
            case 0:
                return d22.a(this.source, this.options, this.cache, this.tracker, obj);
            case 1:
                return d22.c(this.source, this.options, this.cache, this.tracker, obj);
            case 2:
                return d22.b(this.source, this.options, this.cache, this.tracker, obj);
            case 3:
                return d22.e(this.source, this.options, this.cache, this.tracker, obj);
            case 4:
                return d22.d(this.source, this.options, this.cache, this.tracker, obj);
            default:
                return d22.f(this.source, this.options, this.cache, this.tracker, obj);
        }
    }
}
