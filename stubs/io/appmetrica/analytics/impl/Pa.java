// Stand-in for io.appmetrica.analytics.impl.Pa (AppMetrica SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package io.appmetrica.analytics.impl;

public class Pa {
    public static void a(Pa target, int value) {
    }
}
