/*
 * Defers one of five static lookups that take only an Android Context, choosing it by kind and
 * running it whenever invoke is called.
 */
package app.dispatch2;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import yads.gf0;
import yads.ts3;

public final class ContextInfoFn implements Function0 {
    public final int kind;
    public final Context context;

    public ContextInfoFn(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 call three different gf0 overloads, kind 3 calls ts3.a, and any other
        // value, such as 4 or -1, goes to the default branch.
        switch (kind) {
            case 0:
                return gf0.a(context);
            case 1:
                return gf0.c(context);
            case 2:
                return gf0.b(context);
            case 3:
                return ts3.a(context);
            default:
                // This is the only branch that calls outside the yads package.
                return com.inmobi.media.q_2.a(context);
        }
    }
}
