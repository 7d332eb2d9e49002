// Stand-in for io.appmetrica.analytics.location.impl.u_2 (AppMetrica SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package io.appmetrica.analytics.location.impl;

import android.location.LocationManager;

public class u_2 {
    public static Object a(u_2 target, LocationManager locationManager) {
        return null;
    }
}
