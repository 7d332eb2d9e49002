// Stand-in for io.appmetrica.analytics.impl.I0 (AppMetrica SDK, R8 accessor a): there is no AppMetrica service here, so the report does nothing.
package io.appmetrica.analytics.impl;

public class I0_2 {
    public static void a(I0_2 target, String first, String second, String third) {
    }
}
