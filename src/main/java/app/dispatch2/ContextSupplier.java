/*
 * Implements the single-getter interface over an Android Context. get() passes the captured
 * context to one of five static methods, picked by variant, and returns the result. Variants above
 * 3 or below 0 all use the last method.
 */
package app.dispatch2;

import android.content.Context;

import yads.ut5;
import yads.wp2;

public final class ContextSupplier implements ut5 {
    public final int variant;
    public final Context context;

    public ContextSupplier(Context context, int i) {
        this.variant = i;
        this.context = context;
    }

    @Override // yads.ut5
    public final Object get() {
        switch (this.variant) {
            case 0:
                return wp2.e(this.context);
            case 1:
                return wp2.c(this.context);
            case 2:
                return wp2.d(this.context);
            case 3:
                return wp2.a(this.context);
            default:
                return wp2.b(this.context);
        }
    }
}
