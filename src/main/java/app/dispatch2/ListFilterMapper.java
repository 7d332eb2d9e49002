/*
 * Applies one of four static yu3 operations to a stored ArrayList and a per-call u13 argument,
 * chosen by tag.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.yu3;

public final class ListFilterMapper implements Function1 {
    public final int $tag;
    /**
     * Stored by reference, not copied, so changes made to the list elsewhere are seen by later
     * invoke calls.
     */
    public final java.util.ArrayList $items;

    public ListFilterMapper(java.util.ArrayList items, int id) {
        $tag = id;
        this.$items = items;
    }

    @Override
    public final Object invoke(Object arg) {
        // Tags 0 to 2 call c, d and a, and any other tag calls b.
        switch ($tag) {
            case 0: {
                yads.u13 predicate = (yads.u13) arg;
                return yu3.c($items, predicate);
            }
            case 1: {
                yads.u13 predicate = (yads.u13) arg;
                return yu3.d($items, predicate);
            }
            case 2: {
                yads.u13 predicate = (yads.u13) arg;
                return yu3.a($items, predicate);
            }
            default: {
                yads.u13 predicate = (yads.u13) arg;
                return yu3.b($items, predicate);
            }
        }
    }
}
