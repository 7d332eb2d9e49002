// Stand-in for com.facebook.internal.G_2 (Facebook SDK, R8-renamed settings manager): no settings have been fetched.
package com.facebook.internal;

public final class G_2 {
    public static final G_2 a = new G_2();

    private G_2() {
    }

    /** The fetched settings of the app, or null when none were fetched. */
    public static FetchedAppSettings b(String appId) {
        // Always null here; the SDK returns the cached settings once they have been fetched.
        return null;
    }
}
