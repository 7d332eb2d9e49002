// Stand-in for the Play Age Signals client's R8-renamed logger: formats and logs.
package agesignals;

import android.util.Log;

public final class AgeCheckLogger {
    public void zza(String format, Object[] args) {
        Log.d("AgeSignals", String.format(format, args));
    }
}
