// Stand-in for androidx.media3.exoplayer.source.MediaSourceEventListener (AndroidX Media3): a type the glue classes only cast to or pass along.
package androidx.media3.exoplayer.source;

import java.io.IOException;

/**
 * This MediaSourceEventListener is a class, though Media3's MediaSourceEventListener is an
 * interface.
 */
public class MediaSourceEventListener {
    public static class EventDispatcher {
        public static void f(MediaSourceEventListener.EventDispatcher eventDispatcher, MediaSourceEventListener mediaSourceEventListener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean flag) {
        }

        public static void b(MediaSourceEventListener.EventDispatcher eventDispatcher, MediaSourceEventListener listener, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        }
    }
}
