/*
 * Carries an m62 owner, a y52 and an fs2 state. It passes them with the uncast argument to c62.a
 * for kind 0 or c62.b for any other kind, and returns that result.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.c62;
import yads.fs2;
import yads.m62;
import yads.y52;

public final class DetailFunction implements Function1 {

    public final m62 owner;

    public final y52 extra;

    public final fs2 state;

    public final int kind;

    public DetailFunction(
            m62 _owner,
            y52 _extra,
            fs2 _state,
            int _kind) {
        this.kind = _kind;
        this.owner = _owner;
        this.extra = _extra;
        this.state = _state;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                return c62.a(owner, extra, state, p0);
            default:
                return c62.b(owner, extra, state, p0);
        }
    }
}
