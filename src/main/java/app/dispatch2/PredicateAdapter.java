/*
 * Implements xx4's boolean test through overloads of el0.a. Kind 0 casts the value to Map.Entry,
 * and any other kind casts it to String.
 */
package app.dispatch2;

import java.util.Map;

import yads.el0;
import yads.xx4;

public final class PredicateAdapter implements xx4 {

    public final int kind;

    public PredicateAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object obj) {
        switch (kind) {
            case 0:
                return el0.a((Map.Entry) obj);
            default:
                return el0.a((String) obj);
        }
    }
}
