/*
 * Defers delivery of a captured Exception to a v_2 receiver when run executes. Kind 0 passes it to
 * d, and every other kind passes it to c.
 */
package app.ads;

import com.vallania.sdk.video.exo.audio.v_2;

public final class ErrorEventRunnable implements Runnable {

    public final int kind;
    public final v_2 target;
    public final Exception error;


    @Override
    public final void run() {
        switch (kind) {
            case 0:
                this.target.d(this.error);
                return;
            default:
                this.target.c(this.error);
                return;
        }
    }

    public ErrorEventRunnable(v_2 target, Exception error, int kind) {
        this.kind = kind;
        this.target = target;
        this.error = error;
    }
}
