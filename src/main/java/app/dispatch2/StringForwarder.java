/*
 * Adapter that feeds both a plain value and an hi6 into the same pb4 callback through qb4.a
 * overloads.
 */
package app.dispatch2;

import yads.hi6;
import yads.pb4;
import yads.qb4;
import yads.x85;
import yads.y85;

public final class StringForwarder implements y85, x85 {

    public final pb4 callback;

    public StringForwarder(pb4 pb4Var) {
        this.callback = pb4Var;
    }

    @Override
    public final void a(Object obj) {

        qb4.a(this.callback, (String) obj);
    }

    @Override
    public final void a(hi6 hi6Var) {

        qb4.a(this.callback, hi6Var);
    }
}
