// Stand-in for com.mbridge.msdk.MBConfiguration (Mintegral SDK): the SDK's version.
package com.mbridge.msdk;

public final class MBConfiguration {
    public static final String SDK_VERSION = "MAL_16.9.71";

    private MBConfiguration() {
    }
}
