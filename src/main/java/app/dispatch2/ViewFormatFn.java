/*
 * Adapts two unrelated three-argument static calls to a Kotlin Function3, casting the untyped
 * arguments to what each target needs.
 */
package app.dispatch2;

import android.view.View;

import com.unity3d.mediation.LevelPlay;

import kotlin.jvm.functions.Function3;

import yads.xb2;

public final class ViewFormatFn implements Function3 {
    public final int kind;

    public ViewFormatFn(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index, Object page, Object limit) {
        // Kind 0 casts to View and unboxes two Integers, so null in either numeric slot throws
        // NullPointerException. Any other kind casts to LevelPlay.AdFormat, Integer and String and
        // passes the Integer boxed.
        switch (kind) {
            case 0:
                return xb2.a((View) index, ((Integer) page).intValue(), ((Integer) limit).intValue());
            default:
                return com.ironsource.mediationsdk.s_2.b((LevelPlay.AdFormat) index, (Integer) page, (String) limit);
        }
    }
}
