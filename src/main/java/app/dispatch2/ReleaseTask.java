/*
 * Runnable that applies one of three static methods to the captured subject, chosen by variant.
 * Values 0 and 1 map to the first two, and everything else maps to the third.
 */
package app.dispatch2;

import yads.nf4;

public final class ReleaseTask implements Runnable {
    public final int variant;
    public final nf4 subject;

    public ReleaseTask(nf4 subject, int i) {
        this.variant = i;
        this.subject = subject;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                nf4.a(this.subject);
                return;
            case 1:
                nf4.b(this.subject);
                return;
            default:
                nf4.c(this.subject);
                return;
        }
    }
}
