package app.dispatch2;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import yads.bf5;
import yads.do6;
import yads.ha4;
import yads.t70;

/**
 * Function0 that builds its result from the bound context, params and settings
 * with the factory chosen by {@code kind}.
 */
public final class ContextSupplier2 implements Function0 {

    public final Context context;
    public final do6 params;
    public final t70 settings;
    public final int kind;

    public ContextSupplier2(Context context, do6 params, t70 settings, int kind) {
        this.kind = kind;
        this.context = context;
        this.params = params;
        this.settings = settings;
    }

    @Override
    public Object invoke() {
        // Only kind 0 casts params to bf5, so params must be a bf5 for that kind or the cast
        // throws. Every other kind passes the plain do6 params to ha4.b.
        switch (kind) {
            case 0: return ha4.a(context, (bf5) params, settings);
            default: return ha4.b(context, params, settings);
        }
    }
}
