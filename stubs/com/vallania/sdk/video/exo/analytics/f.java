// Stand-in for ExoPlayer (media3, repackaged and R8-renamed in the ad SDK): the id a player gives its sources (R8 name f).
package com.vallania.sdk.video.exo.analytics;

public final class f {
}
