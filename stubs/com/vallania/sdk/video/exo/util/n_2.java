// Stand-in for com.vallania.sdk.video.exo.util.n_2 (ExoPlayer as repackaged in the vallania ad SDK): the callback interface the glue classes implement or call, with only those methods.
package com.vallania.sdk.video.exo.util;

import yads.hi6;

public interface n_2 {
    default void a(Object objectValue, j j) {
    }

    default void a(hi6 hi6) {
    }
}
