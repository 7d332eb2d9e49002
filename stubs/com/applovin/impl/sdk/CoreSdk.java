// Stand-in for the AppLovin SDK's internal core (AppLovin SDK): q0 gives its settings store.
package com.applovin.impl.sdk;

public final class CoreSdk {
    private final SettingsManager settings = new SettingsManager();

    public SettingsManager q0() {
        return settings;
    }
}
