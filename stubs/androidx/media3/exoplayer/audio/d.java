// Stand-in for an R8-outlined helper (androidx.media3.exoplayer.audio.d): a new random UUID as text (the argument is the null-check message of the outline).
package androidx.media3.exoplayer.audio;

import java.util.UUID;

public final class d {
    private d() {
    }

    public static String l(String message) {
        return UUID.randomUUID().toString();
    }
}
