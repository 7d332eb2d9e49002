// Stand-in for agesignals.AgeCheckClient (Play Age Signals, R8-renamed): binds the device's age-signals service; service is null on a device without it, which is this one unless a test installs it through TestAgeSignals.
package agesignals;

import android.content.Context;

import com.google.android.gms.internal.playcore_age_signals.zzo;

public final class AgeCheckClient {
    public static final AgeCheckLogger logger = new AgeCheckLogger();

    public final zzo service;

    public AgeCheckClient(Context context) {
        this.service = TestAgeSignals.installedService();
    }
}
