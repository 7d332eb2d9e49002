// Stand-in for androidx.media3.exoplayer.audio.AudioRendererEventListener (AndroidX Media3): a type the glue classes only cast to or pass along.
package androidx.media3.exoplayer.audio;

/**
 * This AudioRendererEventListener is a class, though Media3's AudioRendererEventListener is an
 * interface.
 */
public class AudioRendererEventListener {
    public static class EventDispatcher {
        public static void a(AudioRendererEventListener.EventDispatcher eventDispatcher, boolean z) {
        }

        public static void b(AudioRendererEventListener.EventDispatcher eventDispatcher, int i, long l, long l2) {
        }

        public static void e(AudioRendererEventListener.EventDispatcher eventDispatcher, long l) {
        }

        public static void k(AudioRendererEventListener.EventDispatcher eventDispatcher, String string, long l, long l2) {
        }
    }
}
