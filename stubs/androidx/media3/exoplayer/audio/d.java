// Stand-in for the R8-outlined Bundle and map builders under androidx.media3.exoplayer.audio (media3 / R8 outline): a Bundle or HashMap holding one string.
package androidx.media3.exoplayer.audio;

import android.os.Bundle;

import java.util.HashMap;

public final class d {
    private d() {
    }

    public static Bundle d(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static HashMap<String, String> r(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
