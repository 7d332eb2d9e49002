// Stand-in for com.google.common.util.concurrent.E_2 (R8-outlined helper): i checks a PKCE code verifier, 43 to 128 characters of A-Z a-z 0-9 - . _ ~.
package com.google.common.util.concurrent;

public final class E_2 {
    private E_2() {
    }

    /** Applies a LevelPlay ad of another network to the target: with no LevelPlay here, nothing is applied. */
    public static void v(Object target, com.unity3d.mediation.LevelPlayAdInfo info, String networkName, String requestNetworkName) {
    }

    public static boolean i(String codeVerifier) {
        return codeVerifier != null && codeVerifier.matches("[A-Za-z0-9\\-._~]{43,128}");
    }

    /** Applies a LevelPlay ad's changed info to the loaded ad: LevelPlay loads none here, so it is never called with one. */
    public static void u(Object target, com.unity3d.mediation.LevelPlayAdInfo info, @androidx.annotation.Nullable Object adData) {
    }

    /** Reports a LevelPlay impression's revenue for the ad: LevelPlay shows none here, so nothing is reported. */
    public static void w(Object target, com.unity3d.mediation.impression.LevelPlayImpressionData data, @androidx.annotation.Nullable Object adData) {
    }
}
