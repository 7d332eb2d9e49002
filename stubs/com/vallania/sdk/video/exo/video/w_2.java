// Stand-in for com.vallania.sdk.video.exo.video.w_2 (ExoPlayer as repackaged in the vallania ad SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vallania.sdk.video.exo.video;

public class w_2<T> {
    public void b(String string, long l, long l2) {
    }

    public Object a(Object objectValue, long l) {
        return null;
    }
}
