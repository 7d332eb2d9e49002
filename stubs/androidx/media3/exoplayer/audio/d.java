// Stand-in for the R8-outlined Bundle builder under androidx.media3.exoplayer.audio (media3 / R8 outline): a Bundle holding one string; n joins a text and a flag.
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

    public static String n(String text, boolean value) {
        return text + value;
    }
}
