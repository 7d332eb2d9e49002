// Stand-in for com.unity3d.services.core.properties.SdkProperties (Unity Ads SDK): only the members the glue classes call; they do nothing and return empty values.
package com.unity3d.services.core.properties;

import com.unity3d.ads.InitializationListener;

public class SdkProperties {
    public static void d(InitializationListener initializationListener, int i, String string) {
    }
}
