// Stand-in for an R8-merged lambda (androidx.media3.exoplayer.analytics.g): the reward listener of a rewarded show, holding the app's manager (c_3) and the placement (d_3); also (kind 18) the follow-up of an MRAID expand, which does nothing here.
package androidx.media3.exoplayer.analytics;

public final class g implements Runnable {
    public final Object c_3;
    public final Object d_3;

    public g(Object manager, Object placement) {
        this.c_3 = manager;
        this.d_3 = placement;
    }

    public g(int kind, Object first, Object second) {
        this.c_3 = first;
        this.d_3 = second;
    }

    @Override
    public void run() {
    }
}
