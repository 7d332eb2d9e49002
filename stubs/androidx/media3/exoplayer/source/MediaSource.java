// Stand-in for androidx.media3.exoplayer.source.MediaSource (AndroidX Media3): only the media period id the glue classes pass along.
package androidx.media3.exoplayer.source;

public interface MediaSource {
    final class MediaPeriodId {
    }
}
