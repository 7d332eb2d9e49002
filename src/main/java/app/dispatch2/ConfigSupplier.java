/*
 * Turns a captured config object into a Kotlin no-argument supplier. Each invocation passes the
 * config to one static accessor on its class, chosen by the variant fixed at construction, and
 * returns that result. Nothing is cached here, so every invoke repeats the call.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.tq3;

public final class ConfigSupplier implements Function0 {
    /**
     * Cases 0 to 28 have their own accessor, and 29 and every other value, including negative or
     * out-of-range numbers, reach the default accessor. A wrong number therefore quietly returns a
     * different value instead of failing.
     */
    public final int variant;
    public final tq3 config;

    public ConfigSupplier(tq3 config, int i) {
        this.variant = i;
        this.config = config;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The number-to-accessor mapping is the contract with whoever builds these objects.
        // Changing which accessor a case calls changes the value that every existing caller of
        // that number receives.
        switch (this.variant) {
            case 0:
                return tq3.a(this.config);
            case 1:
                return tq3.I2(this.config);
            case 2:
                return tq3.J2(this.config);
            case 3:
                return tq3.K2(this.config);
            case 4:
                return tq3.L2(this.config);
            case 5:
                return tq3.M2(this.config);
            case 6:
                return tq3.N2(this.config);
            case 7:
                return tq3.O2(this.config);
            case 8:
                return tq3.P2(this.config);
            case 9:
                return tq3.Q2(this.config);
            case 10:
                return tq3.R2(this.config);
            case 11:
                return tq3.l1(this.config);
            case 12:
                return tq3.t(this.config);
            case 13:
                return tq3.b(this.config);
            case 14:
                return tq3.S2(this.config);
            case 15:
                return tq3.T2(this.config);
            case 16:
                return tq3.U2(this.config);
            case 17:
                return tq3.V2(this.config);
            case 18:
                return tq3.W2(this.config);
            case 19:
                return tq3.X2(this.config);
            case 20:
                return tq3.Y2(this.config);
            case 21:
                return tq3.Z2(this.config);
            case 22:
                return tq3.k(this.config);
            case 23:
                return tq3.a3(this.config);
            case 24:
                return tq3.b3(this.config);
            case 25:
                return tq3.u(this.config);
            case 26:
                return tq3.c3(this.config);
            case 27:
                return tq3.d3(this.config);
            case 28:
                return tq3.e3(this.config);
            default:
                return tq3.f3(this.config);
        }
    }
}
