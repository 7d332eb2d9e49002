// Stand-in for the R8-outlined Bundle builder under androidx.media3.exoplayer.audio (media3 / R8 outline): a Bundle holding one string.
package androidx.media3.exoplayer.audio;

import android.os.Bundle;

public final class d {
    private d() {
    }

    public static Bundle d(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
