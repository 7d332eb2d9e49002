/*
 * Receives Android's frame-rendered callback from a MediaCodec and forwards it, with the stored
 * codec wrapper, to the stored renderer.
 */
package app.dispatch2;

public final class FrameRenderedListener implements android.media.MediaCodec.OnFrameRenderedListener {
    public final int $tag;
    public final yads.qy3 $renderer;
    public final yads.nz3 $codec;

    public FrameRenderedListener(yads.qy3 renderer, yads.nz3 codec, int id) {
        $tag = id;
        this.$renderer = renderer;
        this.$codec = codec;
    }

    @Override
    public final void onFrameRendered(android.media.MediaCodec codec, long presentationTimeUs, long nanoTime) {
        switch ($tag) {
            case 0: {
                yads.qy3 renderer = $renderer;
                yads.cl v = (yads.cl) renderer;
                yads.nz3 codecWrapper = $codec;
                v.a(codecWrapper, codec, presentationTimeUs, nanoTime);
                return;
            }
            default: {
                yads.qy3 renderer = $renderer;
                yads.cu5 v = (yads.cu5) renderer;
                yads.nz3 codecWrapper = $codec;
                v.a(codecWrapper, codec, presentationTimeUs, nanoTime);
                return;
            }
        }
    }
}
