/*
 * A tp0 whose close() runs one of four static handlers, picked by a selector fixed at
 * construction, and passes the two captured objects to that handler as its arguments.
 */
package app.dispatch2;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import yads.ao2;
import yads.b26;
import yads.c26;
import yads.do2;
import yads.kk5;
import yads.tp0;
import yads.vq0;

/*
 * tp0 implementation whose close() forwards to the handler chosen by
 * {@code selector}, passing both captured values.
 */
public final class CloseDispatcher implements tp0 {
    public final int selector;
    public final Object first;
    public final Object second;

    public CloseDispatcher(int selector, Object first, Object second) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void close() {
        // Each case casts first and second to its handler's parameter types, so a pair built with
        // the wrong selector throws ClassCastException when close() runs, not at construction.
        // Selector 3 and any value outside 0 to 2 reach kk5.a.
        switch (selector) {
            case 0:
                ao2.a((ao2) first, (Function2) second);
                return;
            case 1:
                c26.a((vq0) first, (b26) second);
                return;
            case 2:
                do2.a((do2) first, (Function1) second);
                return;
            default:
                kk5.a((kk5) first, (View) second);
                return;
        }
    }
}
