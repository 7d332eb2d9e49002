/*
 * Defers one of ten static ro6 operations on a captured ro6 and VideoAd pair, exposed as a
 * no-argument Kotlin function. The mapping from kind to method is not sequential: 0 calls g, 1 a,
 * 2 c, 3 e, 4 d, 5 b, 6 h, 7 j, 8 f, and any other value i.
 */
package app.dispatch2;

import com.yandex.mobile.ads.video.playback.model.VideoAd;

import kotlin.jvm.functions.Function0;

import yads.ro6;

public final class VideoAdFunction implements Function0 {

    public final int kind;
    public final ro6 target;
    public final VideoAd videoAd;


    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ro6.g(this.target, this.videoAd);
            case 1:
                return ro6.a(this.target, this.videoAd);
            case 2:
                return ro6.c(this.target, this.videoAd);
            case 3:
                return ro6.e(this.target, this.videoAd);
            case 4:
                return ro6.d(this.target, this.videoAd);
            case 5:
                return ro6.b(this.target, this.videoAd);
            case 6:
                return ro6.h(this.target, this.videoAd);
            case 7:
                return ro6.j(this.target, this.videoAd);
            case 8:
                return ro6.f(this.target, this.videoAd);
            default:
                return ro6.i(this.target, this.videoAd);
        }
    }

    /**
     * Parameter i becomes kind, and both references are stored without null checks.
     */
    public VideoAdFunction(ro6 videoAdCoordinator, VideoAd videoAd, int i) {
        this.kind = i;
        this.target = videoAdCoordinator;
        this.videoAd = videoAd;
    }
}
