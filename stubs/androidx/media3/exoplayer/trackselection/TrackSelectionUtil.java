// Stand-in for androidx.media3.exoplayer.trackselection.TrackSelectionUtil (AndroidX Media3): the callback interface the glue classes implement, with only the methods they implement.
package androidx.media3.exoplayer.trackselection;

public class TrackSelectionUtil {
    public interface AdaptiveTrackSelectionFactory {
        ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition);
    }
}
