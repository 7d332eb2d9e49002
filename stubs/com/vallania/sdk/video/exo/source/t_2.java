// Stand-in for com.vallania.sdk.video.exo.source.t_2 (ExoPlayer as repackaged in the vallania ad SDK): the callback interface the glue classes implement or call, with only those methods.
package com.vallania.sdk.video.exo.source;

import com.vallania.sdk.video.exo.t2_2;

public interface t_2 {
    void a(a_2 a_2, t2_2 t2_2);
}
