// Stand-in for an R8-merged lambda (androidx.media3.exoplayer.analytics.g): the reward listener of a rewarded show, holding the app's manager (c_3) and the placement (d_3).
package androidx.media3.exoplayer.analytics;

public final class g {
    public final Object c_3;
    public final Object d_3;

    public g(Object manager, Object placement) {
        this.c_3 = manager;
        this.d_3 = placement;
    }
}
