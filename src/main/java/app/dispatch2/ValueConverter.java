/*
 * Kotlin one-argument function over a captured converter. invoke unboxes the value to int or
 * boolean for variants 0 to 2, passes it through unchanged for any other variant, and returns the
 * result of a static method.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.c62;
import yads.m62;

public final class ValueConverter implements Function1 {
    public final int variant;
    public final m62 converter;

    public ValueConverter(m62 converter, int i) {
        this.variant = i;
        this.converter = converter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                int intValue = ((Integer) obj).intValue();
                return c62.a(this.converter, intValue);
            // Variants 1 and 2 both unbox a Boolean but call different methods. In variants 0 to
            // 2, a null value throws NullPointerException.
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return c62.a(this.converter, booleanValue);
            case 2:
                boolean flag = ((Boolean) obj).booleanValue();
                return c62.b(this.converter, flag);
            default:
                return c62.a(this.converter, obj);
        }
    }
}
