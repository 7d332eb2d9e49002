// Stand-in for io.appmetrica.analytics.impl.O0 (AppMetrica SDK, R8 accessor a): there is no AppMetrica service here, so the error report does nothing.
package io.appmetrica.analytics.impl;

import io.appmetrica.analytics.plugins.PluginErrorDetails;

public class O0_2 {
    public static void a(O0_2 target, String message, String identifier, PluginErrorDetails details) {
    }
}
