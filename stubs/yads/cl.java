// Stand-in for yads.cl (Yandex Mobile Ads SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package yads;

import android.media.MediaCodec;

public class cl extends qy3 {
    public void a(nz3 nz3, MediaCodec mediaCodec, long l, long l2) {
    }
}
