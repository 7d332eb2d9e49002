// Stand-in for androidx.multidex.MultiDex (AndroidX MultiDex): nothing to install, every class is on one class path here.
package androidx.multidex;

import android.content.Context;

import androidx.annotation.NonNull;

public final class MultiDex {
    private MultiDex() {
    }

    /**
     * Does nothing here; AndroidX MultiDex loads the secondary dex files on platforms whose
     * runtime cannot.
     */
    public static void install(@NonNull Context context) {
    }
}
