/*
 * Cancels by forwarding straight to the static zv1.a(); it keeps no state of its own.
 */
package app.dispatch2;

import yads.aw1;
import yads.zv1;

public final class CancelAction implements aw1 {

    @Override
    public final void cancel() {
        zv1.a();
    }
}
