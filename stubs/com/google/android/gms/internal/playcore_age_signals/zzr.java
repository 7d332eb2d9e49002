// Stand-in for zzr (Play Age Signals' R8-renamed version check): the installed Play Store version, 0 where none is installed.
package com.google.android.gms.internal.playcore_age_signals;

import android.content.Context;

import agesignals.TestAgeSignals;

public final class zzr {
    private zzr() {
    }

    public static long zza(Context context) {
        return TestAgeSignals.playStoreVersion();
    }
}
