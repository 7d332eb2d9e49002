// Stand-in for com.vallania.sdk.video.exo.audio.v_2 (ExoPlayer as repackaged in the vallania ad SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vallania.sdk.video.exo.audio;

import com.vallania.sdk.video.exo.decoder.d;

public class v_2 {
    public void a(int i, long l, long l2) {
    }

    public void a(long l) {
    }

    public void a(boolean z) {
    }

    public void b(String string, long l, long l2) {
    }

    public void c(d d) {
    }

    public void c(Exception exception) {
    }

    public void d(d d) {
    }

    public void d(Exception exception) {
    }
}
