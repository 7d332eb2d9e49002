package app.dispatch2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;

import yads.ii1;
import yads.yi1;

/*
 * Unary-specialized lambda-callsite dispatcher (group D): an Android
 * {@code Drawable} or {@code Bitmap} argument is forwarded together with
 * the captured target.
 */
public final class DrawableDispatch implements Function1 {
    /**
     * 0 treats the argument as a Bitmap; every other value treats it as a Drawable.
     */
    public final int selector;
    public final yi1 target;

    public DrawableDispatch(yi1 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    /**
     * A wrong argument type throws a ClassCastException before ii1 is called.
     */
    @Override
    public final Object invoke(Object p1) {
        switch (selector) {
            case 0:
                return ii1.a(target, (Bitmap) p1);
            default:
                return ii1.a(target, (Drawable) p1);
        }
    }
}
