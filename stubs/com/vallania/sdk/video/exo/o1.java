// Stand-in for com.vallania.sdk.video.exo.o1 (ExoPlayer as repackaged in the vallania ad SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vallania.sdk.video.exo;

import android.util.Pair;
import com.vallania.sdk.video.exo.source.j;
import com.vallania.sdk.video.exo.source.o_2;
import java.io.IOException;

public class o1 {
    public void a(Pair pair, j j, o_2 o_2) {
    }

    public void a(Pair pair, j j, o_2 o_2, IOException iOException, boolean flag) {
    }

    public void b(Pair pair, j j, o_2 o_2) {
    }

    public void c(Pair pair, j j, o_2 o_2) {
    }
}
