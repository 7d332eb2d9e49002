/*
 * No-argument Kotlin function that returns one of eight values read from the captured source
 * through static methods. The variant fixed at construction selects which one, and 7 or any other
 * value takes the default branch.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.wq0;

public final class SourceSupplier implements Function0 {
    public final int variant;
    public final wq0 source;

    public SourceSupplier(wq0 source, int i) {
        this.variant = i;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return wq0.h(this.source);
            case 1:
                return wq0.e(this.source);
            case 2:
                return wq0.f(this.source);
            case 3:
                return wq0.g(this.source);
            case 4:
                return wq0.c(this.source);
            case 5:
                return wq0.d(this.source);
            case 6:
                return wq0.a(this.source);
            default:
                return wq0.b(this.source);
        }
    }
}
