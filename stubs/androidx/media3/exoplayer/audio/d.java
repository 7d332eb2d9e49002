// Stand-in for R8-outlined helpers under androidx.media3.exoplayer.audio (media3 / R8 outline): a Bundle holding one string (d), a new random UUID as text (l).
package androidx.media3.exoplayer.audio;

import android.os.Bundle;

import java.util.UUID;

public final class d {
    private d() {
    }

    public static Bundle d(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** The argument is the null-check message of the outline. */
    public static String l(String message) {
        return UUID.randomUUID().toString();
    }
}
