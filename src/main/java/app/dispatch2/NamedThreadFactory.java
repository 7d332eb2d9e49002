/*
 * Creates threads for executors by handing the stored prefix and the runnable to one of four
 * helpers chosen by kind; the helper builds and returns the thread.
 */
package app.dispatch2;

import androidx.media3.common.util.Util;

import java.util.concurrent.ThreadFactory;

import yads.u56;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    public final String prefix;

    public NamedThreadFactory(String str, int kind) {
        this.kind = kind;
        this.prefix = str;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Kinds 0, 1 and 2 each have their own helper; any other value, including negatives, goes
        // to Util.d.
        switch (this.kind) {
            case 0:
                return u56.a(this.prefix, runnable);
            case 1:
                return com.vallania.sdk.video.exo.util.j0_2.a(this.prefix, runnable);
            case 2:
                return Util.e(this.prefix, runnable);
            default:
                return Util.d(this.prefix, runnable);
        }
    }
}
