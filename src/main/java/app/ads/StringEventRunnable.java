/*
 * Defers a call that carries a String and two long values to one of six receiver types, chosen by
 * kind when run executes. The constructor only stores its arguments. target is held as Object and
 * cast inside run, so it must be the type that its kind selects.
 */
package app.ads;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.vallania.sdk.video.exo.audio.v_2;
import com.vallania.sdk.video.exo.video.w_2;

import yads.ne6;
import yads.nm;

public final class StringEventRunnable implements Runnable {

    public final int kind;
    public final long position;
    public final long duration;
    public final Object target;
    public final String message;


    @Override
    public final void run() {
        // Kinds 0 to 3 call the receiver's own b method. Kind 4 calls a static helper on the
        // media3 audio event dispatcher, and any other value calls the video one; both helpers
        // receive target as their first argument.
        switch (kind) {
            case 0:
                ((v_2) this.target).b(message, position, duration);
                return;
            case 1:
                ((ne6) this.target).b(message, position, duration);
                return;
            case 2:
                ((nm) this.target).b(message, position, duration);
                return;
            case 3:
                ((com.vallania.sdk.video.exo.video.w_2) this.target).b(message, position, duration);
                return;
            case 4:
                AudioRendererEventListener.EventDispatcher.k((AudioRendererEventListener.EventDispatcher) this.target, message, this.position, this.duration);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.a((VideoRendererEventListener.EventDispatcher) this.target, message, this.position, this.duration);
                return;
        }
    }

    /**
     * The parameters run position, message, kind, duration, target, which differs from the field
     * order, so callers must keep the two longs apart.
     */
    public StringEventRunnable(long position, String message, int kind, long duration, Object target) {
        this.kind = kind;
        this.target = target;
        this.message = message;
        this.position = position;
        this.duration = duration;
    }
}
