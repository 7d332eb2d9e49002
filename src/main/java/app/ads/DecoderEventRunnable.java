/*
 * Defers a call that hands a captured d object to a v_2 receiver when run executes. Kind 0 calls
 * c, and every other kind calls d.
 */
package app.ads;

import com.vallania.sdk.video.exo.audio.v_2;
import com.vallania.sdk.video.exo.decoder.d;

public final class DecoderEventRunnable implements Runnable {

    public final int kind;
    public final d decoder;
    public final v_2 target;


    @Override
    public final void run() {
        switch (kind) {
            case 0:
                this.target.c(this.decoder);
                return;
            default:
                this.target.d(this.decoder);
                return;
        }
    }

    /**
     * Both references are stored as given with no null check, so a null target fails only when run
     * executes.
     */
    public DecoderEventRunnable(v_2 target, d decoder, int kind) {
        this.kind = kind;
        this.target = target;
        this.decoder = decoder;
    }
}
