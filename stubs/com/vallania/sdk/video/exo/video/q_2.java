// Stand-in for com.vallania.sdk.video.exo.video.q_2 (ExoPlayer as repackaged in the vallania ad SDK): the callback interface the glue classes implement, with only the methods they implement.
package com.vallania.sdk.video.exo.video;

import android.view.Display;

public interface q_2 {
    void a(Display display);
}
