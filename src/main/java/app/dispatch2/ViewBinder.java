/*
 * Kotlin one-argument function that applies an incoming value to the captured View through a
 * static helper chosen by variant. Variant 0 unboxes a Double, so null throws
 * NullPointerException. All other variants cast to Fi and differ only in the method called.
 */
package app.dispatch2;

import android.view.View;

import com.inmobi.media.Fi;
import com.inmobi.media.go;

import kotlin.jvm.functions.Function1;

import yads.tq;

public final class ViewBinder implements Function1 {
    public final int variant;
    public final View view;

    public ViewBinder(View view, int i) {
        this.variant = i;
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                double doubleValue = ((Double) obj).doubleValue();
                return tq.a(this.view, doubleValue);
            case 1:
                return go.a(this.view, (Fi) obj);
            default:
                return go.b(this.view, (Fi) obj);
        }
    }
}
