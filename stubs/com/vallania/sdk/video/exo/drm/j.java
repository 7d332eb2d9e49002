// Stand-in for com.vallania.sdk.video.exo.drm.j (ExoPlayer as repackaged in the vallania ad SDK, a DRM session manager): the interface the glue classes implement, and the static they call; there is no DRM session here to release.
package com.vallania.sdk.video.exo.drm;

public interface j {
    static void a() {
    }
}
