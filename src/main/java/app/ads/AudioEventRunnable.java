/*
 * Defers one call that carries an int value and two long values until run executes, for example
 * when posted to a handler or executor. The constructor only captures the receiver and the
 * arguments. run then uses kind to pick the receiver type and method, and casts target to that
 * type.
 */
package app.ads;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.vallania.sdk.video.exo.audio.v_2;

import yads.nm;
import yads.sn;
import yads.tn;

public final class AudioEventRunnable implements Runnable {

    public final int kind;
    public final long offsetMs;
    public final long durationMs;
    public final Object target;
    public final int value;


    @Override
    public final void run() {
        // Kinds 0 to 2 each select a specific receiver type, and any other value falls to the
        // media3 audio dispatcher helper. target must match the type its kind selects, or the cast
        // throws ClassCastException.
        switch (kind) {
            case 0:
                ((com.vallania.sdk.video.exo.audio.v_2) this.target).a(value, offsetMs, durationMs);
                return;
            case 1:
                ((nm) this.target).a(value, offsetMs, durationMs);
                return;
            case 2:
                long offset = this.offsetMs;
                long duration = this.durationMs;
                tn.a((sn) this.target, value, offset, duration);
                return;
            default:
                AudioRendererEventListener.EventDispatcher.b((AudioRendererEventListener.EventDispatcher) this.target, value, this.offsetMs, this.durationMs);
                return;
        }
    }

    /**
     * The argument order differs from the field order: target and value come first, and kind comes
     * last.
     */
    public AudioEventRunnable(Object target, int value, long offsetMs, long durationMs, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.offsetMs = offsetMs;
        this.durationMs = durationMs;
    }
}
