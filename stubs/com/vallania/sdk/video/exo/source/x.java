// Stand-in for ExoPlayer (media3, repackaged and R8-renamed in the ad SDK): what gives a progressive source its extractor for a player (R8 name x).
package com.vallania.sdk.video.exo.source;

import com.vallania.sdk.video.exo.analytics.f;

public interface x {
    y_2 a(f playerId);
}
