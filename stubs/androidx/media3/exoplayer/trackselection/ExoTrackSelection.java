// Stand-in for androidx.media3.exoplayer.trackselection.ExoTrackSelection (AndroidX Media3): a type the glue classes only cast to or pass along.
package androidx.media3.exoplayer.trackselection;

public interface ExoTrackSelection {
    class Definition {
    }
}
