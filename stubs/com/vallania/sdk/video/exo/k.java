// Stand-in for com.vallania.sdk.video.exo.k (ExoPlayer as repackaged in the vallania ad SDK): the callback interface the glue classes implement or call, with only those methods.
package com.vallania.sdk.video.exo;

import android.os.Bundle;

public interface k {
    l_2 a_10(Bundle bundle);
}
