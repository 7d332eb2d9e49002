/*
 * Defers a close step. On close() it calls one of three static helpers chosen by kind, passing the
 * stored owner, key and callback cast to what that helper takes.
 */
package app.dispatch2;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import yads.b76;
import yads.gs2;
import yads.tp0;

public final class ClosableAction implements tp0 {
    public final Object owner;
    public final Object key;
    public final Function callback;
    public final int kind;

    /**
     * Accepts only a String key; the list form goes through the second constructor, which fixes
     * kind to 1.
     */
    public ClosableAction(Object owner, String key, Function callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void close() {
        // Kinds 0 and 1 both reach b76.a, but with different argument orders and key types. Any
        // other kind uses gs2.a with a no-argument callback.
        switch (this.kind) {
            case 0:
                b76.a((b76) this.owner, (String) this.key, (Function1) this.callback);
                return;
            case 1:
                b76.a((List) this.key, (b76) this.owner, (Function1) this.callback);
                return;
            default:
                gs2.a((gs2) this.owner, (String) this.key, (Function0) this.callback);
                return;
        }
    }

    /**
     * Builds the list variant. Kind is set to 1 here so close() casts the key to List rather than
     * String.
     */
    public ClosableAction(List list, b76 owner, Function1 function1) {
        this.kind = 1;
        this.key = list;
        this.owner = owner;
        this.callback = function1;
    }
}
