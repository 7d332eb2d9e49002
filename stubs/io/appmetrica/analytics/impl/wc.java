// Stand-in for io.appmetrica.analytics.impl.wc (AppMetrica SDK, R8 name): only the member the glue classes call; it does nothing.
package io.appmetrica.analytics.impl;

public class wc {
    public static void a(wc w, boolean z) {
    }
}
