/*
 * java.util.function.Function whose kind, fixed at construction, selects one of six static calls
 * and how the target and argument are cast. Kinds 0 and 1 pass the argument uncast to bv3.a and
 * ry2.a, with a ValueMapper or ResultMapper target. Kinds 2 to 4 treat the argument as a
 * DynamicScheme, and any higher kind feeds an Hct argument to TemperatureCache.a.
 */
package app.dispatch2;

import com.google.android.material.color.utilities.DynamicScheme;

import yads.bv3;
import yads.ry2;

public final class ColorFunction implements java.util.function.Function {

    public final Object target;

    public final int kind;

    public ColorFunction(Object _target, int _kind) {
        this.kind = _kind;
        this.target = _target;
    }

    @Override
    public final Object apply(Object p0) {
        switch (kind) {
            case 0:
                return bv3.a((ValueMapper)target, p0);
            case 1:
                return ry2.a((ResultMapper)target, p0);
            case 2:
                // For kinds 2 to 4 the target type differs per kind: TonalPalette for 2, Hct for
                // 3, then DynamicColor for 4.
                return com.google.android.material.color.utilities.DynamicColor.f((com.google.android.material.color.utilities.TonalPalette)target, (DynamicScheme)p0);
            case 3:
                return com.google.android.material.color.utilities.DynamicColor.e((com.google.android.material.color.utilities.Hct)target, (DynamicScheme)p0);
            case 4:
                return com.google.android.material.color.utilities.DynamicColor.c((com.google.android.material.color.utilities.DynamicColor)target, (DynamicScheme)p0);
            default:
                return com.google.android.material.color.utilities.TemperatureCache.a((com.google.android.material.color.utilities.TemperatureCache)target, (com.google.android.material.color.utilities.Hct)p0);
        }
    }

}
