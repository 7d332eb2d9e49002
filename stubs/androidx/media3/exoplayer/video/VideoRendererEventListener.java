// Stand-in for androidx.media3.exoplayer.video.VideoRendererEventListener (AndroidX Media3): a type the glue classes only cast to or pass along.
package androidx.media3.exoplayer.video;

public class VideoRendererEventListener {
    public static class EventDispatcher {
        public static void a(VideoRendererEventListener.EventDispatcher eventDispatcher, String string, long l, long l2) {
        }

        public static void j(VideoRendererEventListener.EventDispatcher eventDispatcher, Object objectValue, long l) {
        }
    }
}
