// Stand-in for androidx.media3.exoplayer.drm.DrmSessionEventListener (AndroidX Media3): a type the glue classes only cast to or pass along.
package androidx.media3.exoplayer.drm;

/**
 * This DrmSessionEventListener is a class, though Media3's DrmSessionEventListener is an
 * interface.
 */
public class DrmSessionEventListener {
    public static class EventDispatcher {
        public static void c(DrmSessionEventListener.EventDispatcher eventDispatcher, DrmSessionEventListener drmSessionEventListener, int i) {
        }
    }
}
