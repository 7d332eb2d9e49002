// Stand-in for com.vallania.sdk.video.exo.a1_2 (ExoPlayer as repackaged in the vallania ad SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vallania.sdk.video.exo;

import android.os.Bundle;

public class a1_2 {
    public static l_2 a(Bundle bundle) {
        return null;
    }
}
