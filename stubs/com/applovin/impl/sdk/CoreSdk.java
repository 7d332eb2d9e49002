// Stand-in for the AppLovin SDK's internal core (AppLovin SDK): q0 gives its settings store.
package com.applovin.impl.sdk;

import com.applovin.impl.mediation.MediatedAdTracker;

public final class CoreSdk {
    private final SettingsManager settings = new SettingsManager();
    private final MediatedAdTracker tracker = new MediatedAdTracker();

    public SettingsManager q0() {
        return settings;
    }

    /** The tracker of the mediated ads being shown. */
    public MediatedAdTracker c0() {
        return tracker;
    }
}
