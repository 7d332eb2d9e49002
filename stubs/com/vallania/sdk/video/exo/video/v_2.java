// Stand-in for com.vallania.sdk.video.exo.video.v_2 (ExoPlayer as repackaged in the vallania ad SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vallania.sdk.video.exo.video;

import android.view.Display;

public class v_2 {
    public void a(Display display) {
    }
}
