// Stand-in for ExoPlayer (media3, repackaged and R8-renamed in the ad SDK): a media container extractor (R8 name d).
package com.vallania.sdk.video.exo.extractor;

public interface d {
}
