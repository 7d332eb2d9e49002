/*
 * v84 callback that passes every te it receives straight to e42.d and keeps no state.
 */
package app.dispatch2;

import yads.e42;
import yads.te;
import yads.v84;

public final class EventCallback implements v84 {
    @Override // yads.v84
    public final void a(te teVar) {
        e42.d(teVar);
    }
}
