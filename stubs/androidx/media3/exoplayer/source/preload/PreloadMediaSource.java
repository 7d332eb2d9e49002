// Stand-in for androidx.media3.exoplayer.source.preload.PreloadMediaSource (AndroidX Media3): only the members the glue classes call; they do nothing and return empty values.
package androidx.media3.exoplayer.source.preload;

public class PreloadMediaSource {
    public static void d(PreloadMediaSource preloadMediaSource, long l) {
    }
}
