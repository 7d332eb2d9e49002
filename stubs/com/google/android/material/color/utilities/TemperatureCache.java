// Stand-in for com.google.android.material.color.utilities.TemperatureCache (Material Components): only the members the glue classes call; they do nothing and return empty values.
package com.google.android.material.color.utilities;

public class TemperatureCache {
    public static Object a(TemperatureCache temperatureCache, Hct hct) {
        return null;
    }
}
