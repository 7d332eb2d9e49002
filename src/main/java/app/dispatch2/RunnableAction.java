/*
 * d96 action that, when a() fires, calls k86.a with the owner, entry and list captured at
 * construction. The list reference is stored without copying, so any later changes to it are seen.
 */
package app.dispatch2;

import java.util.List;

import yads.d96;
import yads.k86;
import yads.v76;

public final class RunnableAction implements d96 {

    public final k86 owner;
    public final v76 entry;
    public final List items;


    public RunnableAction(k86 k86Var, v76 v76Var, List list) {
        this.owner = k86Var;
        this.entry = v76Var;
        this.items = list;
    }


    @Override
    public final void a() {

        k86.a(this.owner, this.entry, this.items);
    }
}
