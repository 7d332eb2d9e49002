/*
 * Maps one argument through an overload of hh1.a together with the stored helper, and the tag
 * decides which argument type is expected.
 */
package app.dispatch2;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;

import yads.hd3;
import yads.hh1;
import yads.nh1;
import yads.vi1;

public final class DrawableMapper implements Function1 {
    public final int $tag;
    public final nh1 $drawableHelper;

    public DrawableMapper(nh1 drawableHelper, int id) {
        $tag = id;
        this.$drawableHelper = drawableHelper;
    }

    @Override
    public final Object invoke(Object arg) {
        // Each branch casts to a different type, and that cast fixes which hh1.a overload the
        // compiler binds: tag 0 expects vi1, tag 1 an Android Drawable, and any other tag hd3. An
        // argument of another type throws ClassCastException.
        switch ($tag) {
            case 0: {
                vi1 drawable = (vi1) arg;
                return hh1.a($drawableHelper, drawable);
            }
            case 1: {
                Drawable drawable = (Drawable) arg;
                return hh1.a($drawableHelper, drawable);
            }
            default: {
                hd3 drawable = (hd3) arg;
                return hh1.a($drawableHelper, drawable);
            }
        }
    }
}
