// Stand-in for androidx.media3.exoplayer.trackselection.DefaultTrackSelector (AndroidX Media3, R8-renamed member): the track-info factory and the member the glue classes call; it finds no tracks.
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.TrackGroup;

import java.util.Collections;
import java.util.List;

public class DefaultTrackSelector {
    public static class Parameters {
    }

    public static class TrackInfo {
        public interface Factory<T> {
            List<T> create(int rendererIndex, TrackGroup trackGroup, int[] formatSupports);
        }
    }

    public static List a(Parameters parameters, int rendererIndex, TrackGroup trackGroup, int[] formatSupports) {
        return Collections.emptyList();
    }
}
