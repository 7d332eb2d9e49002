/*
 * Cancelling reads no state and only calls ey1.b().
 */
package app.dispatch2;

import yads.du3;
import yads.ey1;

public final class CancelHandler implements du3 {

    public CancelHandler() {}

    @Override
    public final void cancel() {
        ey1.b();
    }
}
