/*
 * Function0 that passes four stored floats, padded with zeros, to one of two q35 builders.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.q35;

public final class FloatSupplier implements Function0 {

    public final int kind;
    public final float first;
    public final float second;
    public final float third;
    public final float fourth;


    public FloatSupplier(float f, float f2, float f3, float f4, int i) {
        this.kind = i;
        this.first = f;
        this.second = f2;
        this.third = f3;
        this.fourth = f4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {

        // The zeros sit in different slots for each kind. FloatSupplier(1, 2, 3, 4, 0) calls
        // q35.a(0, 0, 1, 2, 3, 4), while kind 1 calls q35.b(0, 1, 2, 0, 3, 4).
        switch (this.kind) {
            case 0:
                return q35.a(0.0f, 0.0f, this.first, this.second, this.third, this.fourth);
            default:
                return q35.b(0.0f, this.first, this.second, 0.0f, this.third, this.fourth);
        }
    }
}
