// Stand-in for androidx.media3.exoplayer.source.MediaLoadData (AndroidX Media3): a type the glue classes only cast to or pass along.
package androidx.media3.exoplayer.source;

public class MediaLoadData {
}
