// Stand-in for ExoPlayer (media3, repackaged and R8-renamed in the ad SDK): the progressive media extractor of a source (R8 name y_2): the extractors it tries.
package com.vallania.sdk.video.exo.source;

import com.vallania.sdk.video.exo.extractor.d;

public final class y_2 {
    public final d[] extractors;

    public y_2(d[] extractors) {
        this.extractors = extractors;
    }
}
