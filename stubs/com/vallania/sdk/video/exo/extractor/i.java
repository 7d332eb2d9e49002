// Stand-in for ExoPlayer (media3, repackaged and R8-renamed in the ad SDK): what makes extractors (R8 name i).
package com.vallania.sdk.video.exo.extractor;

public interface i {
    d[] b_5();
}
