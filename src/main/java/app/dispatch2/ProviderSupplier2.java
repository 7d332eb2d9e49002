/*
 * No-argument Kotlin function that returns one of three values computed from the captured provider
 * by static methods. Variants 0 and 1 choose the first two, and every other value chooses the
 * third.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.wr1;

public final class ProviderSupplier2 implements Function0 {
    public final int variant;
    public final wr1 provider;

    public ProviderSupplier2(wr1 provider, int i) {
        this.variant = i;
        this.provider = provider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return wr1.a(this.provider);
            case 1:
                return wr1.b(this.provider);
            default:
                return wr1.c(this.provider);
        }
    }
}
