// Stand-in for ExoPlayer (media3, repackaged and R8-renamed in the ad SDK): the player's construction/thread check, which here has nothing to wait for.
package com.vallania.sdk.video.exo;

public final class PlayerThreadCheck {
    public void b() {
    }
}
