/*
 * Two-argument function that casts both arguments to String. It passes them with the m35 owner to
 * t10.a for kind 0 or xn2.a for any other kind.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function2;

import yads.m35;
import yads.t10;
import yads.xn2;

public final class StringFunction implements Function2 {

    public final m35 owner;

    public final int kind;

    public StringFunction(m35 _owner, int _kind) {
        this.kind = _kind;
        this.owner = _owner;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0:
                return t10.a(owner, (String)p0, (String)p1);
            default:
                return xn2.a(owner, (String)p0, (String)p1);
        }
    }
}
