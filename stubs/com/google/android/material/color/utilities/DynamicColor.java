// Stand-in for com.google.android.material.color.utilities.DynamicColor (Material Components): only the members the glue classes call; they do nothing and return empty values.
package com.google.android.material.color.utilities;

public class DynamicColor {
    public static Object c(DynamicColor dynamicColor, DynamicScheme dynamicScheme) {
        return null;
    }

    public static Object e(Hct hct, DynamicScheme dynamicScheme) {
        return null;
    }

    public static Object f(TonalPalette tonalPalette, DynamicScheme dynamicScheme) {
        return null;
    }
}
