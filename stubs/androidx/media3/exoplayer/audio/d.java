// Stand-in for R8-outlined helpers under androidx.media3.exoplayer.audio: d builds a Bundle holding one string, n joins a text and a flag, l makes a random UUID as text (its argument is the outline's null-check message).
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

    public static String n(String text, boolean value) {
        return text + value;
    }

    public static String l(String message) {
        return UUID.randomUUID().toString();
    }
}
