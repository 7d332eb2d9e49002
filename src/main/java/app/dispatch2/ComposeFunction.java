/*
 * One-argument function that carries four captured values and hands them, with the uncast
 * argument, to m52.a when kind is 0 or to m52.b for any other kind. It returns that helper's
 * result.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.fs2;
import yads.k52;
import yads.m52;
import yads.s52;

public final class ComposeFunction implements Function1 {

    public final m52 owner;

    public final s52 source;

    public final k52 extra;

    public final fs2 state;

    public final int kind;

    public ComposeFunction(
            m52 _owner,
            s52 _source,
            k52 _extra,
            fs2 _state,
            int _kind) {
        this.kind = _kind;
        this.owner = _owner;
        this.source = _source;
        this.extra = _extra;
        this.state = _state;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                return m52.a(owner, source, extra, state, p0);
            default:
                return m52.b(owner, source, extra, state, p0);
        }
    }
}
