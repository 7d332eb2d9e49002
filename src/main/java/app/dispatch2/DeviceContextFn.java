/*
 * Defers one of six static gf0 calls that take a Context together with a gf0 instance. kind
 * selects the call. One constructor takes kind explicitly, and the other always sets kind to 4.
 */
package app.dispatch2;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import yads.gf0;

public final class DeviceContextFn implements Function0 {
    public final int kind;
    public final Context context;
    public final gf0 info;

    public DeviceContextFn(Context context, gf0 info, int kind) {
        this.kind = kind;
        this.context = context;
        this.info = info;
    }

    /**
     * Argument order is info then context, and kind is fixed at 4, so this path always calls
     * gf0.a(info, context) rather than the context-first overload.
     */
    public DeviceContextFn(gf0 info, Context context) {
        this.kind = 4;
        this.info = info;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return gf0.d(context, info);
            case 1:
                return gf0.c(context, info);
            case 2:
                return gf0.b(context, info);
            case 3:
                // Kinds 3 and 4 both call gf0.a but with the arguments swapped, which selects two
                // different overloads.
                return gf0.a(context, info);
            case 4:
                return gf0.a(info, context);
            // Reached for kind 5 and any other unlisted value.
            default:
                return gf0.e(context, info);
        }
    }
}
