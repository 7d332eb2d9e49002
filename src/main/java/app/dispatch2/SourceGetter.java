/*
 * Implements ValueGetter by applying one of thirteen static nq0 methods to the source captured at
 * construction, chosen by selector; each get() repeats the call rather than caching its result.
 */
package app.dispatch2;

import provider.ValueGetter;

import yads.nq0;

public final class SourceGetter implements ValueGetter {

    // Index of the call that get() runs.
    public final int selector;

    public final nq0 source;

    public SourceGetter(nq0 source, int selector) {
        this.selector = selector;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.selector) {
            case 0:
                return nq0.G(this.source);
            case 1:
                return nq0.j(this.source);
            case 2:
                return nq0.V(this.source);
            case 3:
                return nq0.p(this.source);
            case 4:
                return nq0.y(this.source);
            case 5:
                return nq0.s(this.source);
            case 6:
                return nq0.t(this.source);
            case 7:
                return nq0.e0(this.source);
            case 8:
                return nq0.l(this.source);
            case 9:
                return nq0.m(this.source);
            case 10:
                return nq0.D(this.source);
            // Case 11 runs nq0.f only for its effect and returns null, so an instance built with
            // selector 11 always yields null.
            case 11:
                nq0.f(this.source);
                return null;
            // Selector 12 and any unlisted value reach nq0.K.
            default:
                return nq0.K(this.source);
        }
    }
}
