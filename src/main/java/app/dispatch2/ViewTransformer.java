/*
 * One-argument function that carries an so1 owner, a view, a p41, an fs2 state and an ao2
 * callback. Invoke passes all five, with the uncast argument, to so1.a for kind 0 or so1.b for any
 * other kind, and returns that result.
 */
package app.dispatch2;

import android.view.View;

import kotlin.jvm.functions.Function1;

import yads.ao2;
import yads.fs2;
import yads.p41;
import yads.so1;

public final class ViewTransformer implements Function1 {

    public final so1 owner;

    public final View view;

    public final p41 presenter;

    public final fs2 state;

    public final ao2 callback;

    public final int kind;

    public ViewTransformer(
            so1 _owner,
            View _view,
            p41 _presenter,
            fs2 _state,
            ao2 _callback,
            int _kind) {
        this.kind = _kind;
        this.owner = _owner;
        this.view = _view;
        this.presenter = _presenter;
        this.state = _state;
        this.callback = _callback;
    }

    @Override
    public final Object invoke(Object p0) {
        // Kind is final, so an instance keeps the same branch for its whole lifetime.
        switch (kind) {
            case 0:
                return so1.a(owner, view, presenter, state, callback, p0);
            default:
                return so1.b(owner, view, presenter, state, callback, p0);
        }
    }
}
