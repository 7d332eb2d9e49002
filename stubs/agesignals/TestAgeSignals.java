// Part of the Play Age Signals stand-in, for tests: installs the device's age-signals service with the answer it gives; none is installed until a test does so.
package agesignals;

import com.google.android.gms.internal.playcore_age_signals.zzo;

public final class TestAgeSignals {
    private static zzo service;
    private static long playStoreVersion;

    private TestAgeSignals() {
    }

    /** The service answers every check with this status and age bound (either may be null). */
    public static synchronized void install(Integer status, Integer ageLower, long playStoreVersion) {
        service = new zzo(new AgeCheckResultImpl(status, ageLower));
        TestAgeSignals.playStoreVersion = playStoreVersion;
    }

    public static synchronized void clear() {
        service = null;
        playStoreVersion = 0;
    }

    static synchronized zzo installedService() {
        return service;
    }

    public static synchronized long playStoreVersion() {
        return playStoreVersion;
    }
}
