/*
 * Kotlin one-argument function that forwards the captured mapper and the value to one of two
 * overloads. Variant 0 unboxes an Integer, and every other variant casts to String.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.gz1;
import yads.wy1;

public final class ValueMapper implements Function1 {
    public final int variant;
    public final gz1 mapper;

    public ValueMapper(gz1 mapper, int i) {
        this.variant = i;
        this.mapper = mapper;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return wy1.a(this.mapper, ((Integer) obj).intValue());
            default:
                return wy1.a(this.mapper, (String) obj);
        }
    }
}
