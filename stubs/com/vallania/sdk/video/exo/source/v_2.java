// Stand-in for com.vallania.sdk.video.exo.source.v_2 (ExoPlayer as repackaged in the vallania ad SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vallania.sdk.video.exo.source;

import java.io.IOException;

public class v_2 {
    public void a(w_2 w_2, j j, o_2 o_2, IOException iOException, boolean flag) {
    }
}
